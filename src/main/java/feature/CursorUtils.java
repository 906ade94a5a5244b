package feature;

/** The feature switches under the name some screens import; the same checks as FeatureUtils. */
public final class CursorUtils extends FeatureUtils {
    private CursorUtils() {
    }
}
