/*
 * Key type with no fields: every ConstantKey equals every other, and all share the hash 16337,
 * because both methods compare and hash only constants.
 */
package app.audio;

public final class ConstantKey {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            ConstantKey constkey = (ConstantKey) other;
            int comparison = Float.compare(0.0F, 0.0F);
            return comparison == 0;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int bits = Float.floatToIntBits(0.0F);
        return 16337 + bits;
    }
}
