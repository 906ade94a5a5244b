package support;

/** Turns the values of a small enum, numbered from 1, back into their ordinals (from 0). */
public final class CameraFacingUtil {

    private CameraFacingUtil() {
    }

    public static int ordinal(int value) {
        return value - 1;
    }
}
