/*
 * Value object whose equality, hash code and text all use fixed values: an area ratio of 1.0 and
 * visual diagnosis turned off. As a result, any two instances are equal.
 */
package exposure;

import util.TextUtil;

public final class ExposureConfig {
    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ExposureConfig) {
                ((ExposureConfig) obj).getClass();
                // Both comparisons are between constants, so every ExposureConfig instance counts
                // as equal here.
                if (Float.valueOf(1.0f).equals(Float.valueOf(1.0f))) {
                    if (Boolean.FALSE.equals(Boolean.FALSE)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both terms are constants (Boolean.FALSE hashes to 1237), so every instance gets the same
        // hash code, which is consistent with equals.
        return Boolean.FALSE.hashCode() + (Float.valueOf(1.0f).hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = TextUtil.newBuilder("ViewExposureConfig(areaRatio=");
        sb.append(Float.valueOf(1.0f));
        sb.append(", visualDiagnosis=");
        sb.append(Boolean.FALSE);
        sb.append(")");
        return sb.toString();
    }
}
