package cursor;

import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import app.path.Point2;

/**
 * Screen set-up and formatting for screens outside the download module; the work itself is done
 * by download.utils.CursorUtils.
 */
public abstract class CursorUtils {

    /**
     * Scales the activity's density to the app's 375-unit design width. The system's own density
     * and font scale are kept on first use, so the font scale stays in proportion on every screen.
     */
    public static void setup(AppCompatActivity activity) {
        if (download.utils.CursorUtils.screenDesign == null) {
            DisplayMetrics metrics = activity.getApplication().getResources().getDisplayMetrics();
            download.utils.CursorUtils.screenDesign = new Point2(metrics.density, metrics.scaledDensity);
        }
        download.utils.CursorUtils.adjustScreenDensity(activity);
    }

    /** 125000 gives "02:05"; the hours appear from one hour on. */
    public static String formatDuration(int millis) {
        return download.utils.CursorUtils.formatDuration(millis);
    }
}
