package org.fourthline.cling.model.types;

/**
 * One of this project's own classes, missing from its first commit, in the package that its callers
 * name: an unsigned integer value of a fixed width (Cling's UPnP types, which no registry serves).
 * Its value, a, is kept within the width.
 */
public abstract class w extends UnsignedVariableInteger {

    public final Long a;

    protected w(long value) {
        if (value < 0 || value > getBits().getMaxValue()) {
            throw new NumberFormatException("Value " + value + " is not within " + getBits());
        }
        this.a = value;
    }

    @Override
    public String toString() {
        return Long.toString(a);
    }
}
