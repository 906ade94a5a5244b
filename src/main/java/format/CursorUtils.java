package format;

import java.util.Locale;

/** Play times as the player shows them: "mm:ss", or "h:mm:ss" from one hour on. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** millis is a position or length in ms; negatives count as 0. */
    public static String formatTime(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        int secs = seconds % 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs)
                : String.format(Locale.US, "%02d:%02d", minutes, secs);
    }
}
