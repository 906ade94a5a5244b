package org.fourthline.cling.model.types;

/**
 * Stand-in for Cling's UnsignedVariableInteger (org.fourthline.cling.model.types), which no registry
 * serves: an unsigned UPnP integer of a fixed width.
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

    public abstract Bits getBits();
}
