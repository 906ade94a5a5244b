package org.fourthline.cling.model.types;

/**
 * Stand-in for Cling's UnsignedVariableInteger (org.fourthline.cling.model.types), which no registry
 * serves: an unsigned UPnP integer of a fixed width. Its value, a, is kept within the width.
 */
public abstract class UnsignedVariableInteger {

    /** The widths of unsigned UPnP integers in use here, with the largest value each holds. */
    public enum Bits {
        THIRTYTWO(0xFFFFFFFFL);

        private final long maxValue;

        Bits(long maxValue) {
            this.maxValue = maxValue;
        }

        public Long getMaxValue() {
            return maxValue;
        }
    }

    public final Long a;

    protected UnsignedVariableInteger(long value) {
        if (value < 0 || value > getBits().getMaxValue()) {
            throw new NumberFormatException("Value " + value + " is not within " + getBits());
        }
        this.a = value;
    }

    public abstract Bits getBits();

    @Override
    public String toString() {
        return Long.toString(a);
    }
}
