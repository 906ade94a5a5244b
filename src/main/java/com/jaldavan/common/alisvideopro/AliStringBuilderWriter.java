package com.jaldavan.common.alisvideopro;

import java.io.Serializable;
import java.io.Writer;

/**
 * close and flush do nothing, so the text stays readable and writable after close.
 */
public class AliStringBuilderWriter extends Writer implements Serializable, AutoCloseable {


    /** The underlying builder. */
    private final StringBuilder builder;

    /**
     * Constructs a new instance with a default capacity.
     */
    public AliStringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    /**
     * Constructs a new instance with the specified capacity.
     *
     * @param capacity
     *            The initial capacity of the underlying {@link StringBuilder}.
     */
    public AliStringBuilderWriter(final int capacity) {
        // A negative capacity makes the StringBuilder constructor throw
        // NegativeArraySizeException.
        this.builder = new StringBuilder(capacity);
    }

    /**
     * Constructs a new instance with the specified {@link StringBuilder}.
     *
     * @param builder
     *            The {@link StringBuilder} to use or null.
     */
    public AliStringBuilderWriter(final StringBuilder builder) {
        // A null argument is replaced, so the builder field is never null.
        this.builder = builder != null ? builder : new StringBuilder();
    }

    @Override
    public Writer append(final char value) {
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(final CharSequence value) {
        // A null value appends the text "null" here, unlike write(String), which skips null.
        builder.append(value);
        return this;
    }

    @Override
    public Writer append(final CharSequence value, final int start, final int end) {
        // end is exclusive: append("abcdef", 1, 3) adds "bc".
        builder.append(value, start, end);
        return this;
    }

    @Override
    public void close() {
        // no need to close the StringBuilder
    }

    @Override
    public void flush() {
        // no need to flush the StringBuilder
    }

    /**
     * Returns the underlying builder.
     *
     * @return The underlying builder.
     */
    public StringBuilder getBuilder() {
        // Returns the live builder, not a copy, so later changes through it show up in toString.
        return builder;
    }

    @Override
    public String toString() {
        return builder.toString();
    }

    /**
     * Writes a string to the underlying builder. This method does nothing if the string is null.
     *
     * @param value
     *            The string to write.
     */
    @Override
    public void write(final String value) {
        if (value != null) {
            builder.append(value);
        }
    }

    /**
     * Writes a portion of a character array to the underlying builder.
     * <p>
     * This method does nothing if the array is null.
     * </p>
     *
     * @param value
     *            The character array to write.
     * @param offset
     *            The index of the first character to write.
     * @param length
     *            The number of characters to write.
     * @throws IndexOutOfBoundsException
     *             if {@code offset [+ len]} is greater than {@code value.length}, {@code offset + len} is negative or {@code offset} is
     *             negative or {@code len} is negative.
     */
    @Override
    public void write(final char[] value, final int offset, final int length) {
        if (value != null) {
            // The third argument is a count, not an end index: for "abcdef" with offset 1 and
            // length 3, this writes "bcd".
            builder.append(value, offset, length);
        }
    }
}
