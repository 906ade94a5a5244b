package app.util;

/**
 * The app's current text scale: scaledDensity is the display's scaled density, updated when the
 * user changes the font scale.
 */
public final class CursorUtils {
    public static final CursorUtils instance = new CursorUtils();

    public float scaledDensity;

    private CursorUtils() {
    }
}
