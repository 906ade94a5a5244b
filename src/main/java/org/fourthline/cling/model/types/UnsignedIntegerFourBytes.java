package org.fourthline.cling.model.types;

/**
 * One of this project's own classes, missing from its first commit, in the package that its callers
 * name: an unsigned four-byte integer, such as the sequence number of a GENA event.
 */
public final class UnsignedIntegerFourBytes extends UnsignedVariableInteger {

    public UnsignedIntegerFourBytes(long value) {
        super(value);
    }

    @Override
    public Bits getBits() {
        return Bits.THIRTYTWO;
    }
}
