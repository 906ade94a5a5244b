/*
 * Masked view of a text: it keeps the source length but every charAt returns a bullet, while
 * subSequence returns the unmasked slice of the source.
 */
package ui.input;

/**
 * 字符串显示
 */
public final class MaskedCharSequence implements CharSequence {

    public CharSequence source;

    @Override
    public final int length() {
        return source.length();
    }

    @Override
    public final char charAt(int index) {
        return '\u2022';
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        return source.subSequence(start, end);
    }
}
