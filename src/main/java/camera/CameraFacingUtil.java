package camera;

/**
 * Numbers the values of a small enum from 1, indexed by the platform's value: for the camera,
 * facing 0 (back) maps to 1 and facing 1 (front) to 2.
 */
public final class CameraFacingUtil {
    private CameraFacingUtil() {
    }

    public static int[] getMapping(int count) {
        int[] mapping = new int[count];
        for (int i = 0; i < count; i++) {
            mapping[i] = i + 1;
        }
        return mapping;
    }
}
