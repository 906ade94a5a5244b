/*
 * Static helpers that close cursors, streams and transactions while swallowing errors, validate
 * and compare strings, merge JSON objects, format durations and colors, gate features by process
 * name, and override screen density. Most helpers are independent; the shared state is the static
 * screenDesign, which adjustScreenDensity reads, so it must be assigned before that call. One
 * abstract method, applyLayout, is left for subclasses.
 */
package download.utils;

import app.audio.StringUtils;

import app.path.Point2;

import app.util3.LayoutNode;

import util.AppUtils;

import app.config.AppContextHolder;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldavan.common.global.AppFeature;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.oaid.BuildFlags;

public abstract class CursorUtils {
    public static String cachedText;

    /**
     * Design size whose y-to-x ratio scales the font density in adjustScreenDensity.
     */
    public static Point2 screenDesign;


    public static String toStringOrEmpty(Object value) {
        // A null value yields "" rather than "null".
        return value != null ? value.toString() : "";
    }

    /**
     * Accepts null and swallows any Throwable from close, so cleanup in a finally block cannot
     * replace an earlier exception.
     */
    public static void closeCursor(Cursor c) {
        if (c != null) {
            try {
                c.close();
            } catch (Throwable e) {
                if (BuildFlags.enabled) {
                }
            }
        }
    }

    public static void endTransactionQuietly(SQLiteDatabase db) {
        if (db != null) {
            try {
                // Commits if the transaction was marked successful, otherwise rolls it back;
                // failures here are swallowed.
                db.endTransaction();
            } catch (Throwable e) {
                if (BuildFlags.enabled) {
                }
            }
        }
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (Throwable e) {
                if (BuildFlags.enabled) {
                }
            }
        }
    }

    /**
     * Copies every key of patch into target, overwriting existing keys; a null patch is a no-op.
     */
    public static void mergeJson(JSONObject target, JSONObject patch) {
        if (patch == null) return;
        try {
            for (Iterator<String> it = patch.keys(); it.hasNext(); ) {
                String key = it.next();

                target.put(key, patch.opt(key));
            }
        } catch (JSONException e) {
            if (BuildFlags.enabled) {
            }
        }
    }

    /**
     * Names that fail to load are skipped; returns true on the first loaded class that obj is an
     * instance of, and a null obj matches none.
     */
    public static boolean isInstanceOfAny(Object obj, String... classNames) {
        if (classNames.length == 0) return false;
        for (String cn : classNames) {
            Class<?> c = null;
            try {
                c = Class.forName(cn);
            } catch (ClassNotFoundException ignored) {
            }
            if (c != null && c.isInstance(obj)) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for empty, null, "unknown" or "Null" in any case, or text made only of '0'; for
     * example "000" is false and "0a0" is true.
     */
    public static boolean isNotAllZeros(String s) {
        boolean valid = !TextUtils.isEmpty(s)
                && !"unknown".equalsIgnoreCase(s)
                && !"Null".equalsIgnoreCase(s);
        if (!valid) return false;

        boolean allZeros = true;
        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) != '0') {
                allZeros = false;
                break;
            }
        }
        return valid && !allZeros;
    }



    /**
     * Null and "" count as equal; otherwise a null a never equals anything.
     */
    public static boolean equalsNullSafe(String a, String b) {
        if (TextUtils.isEmpty(a) && TextUtils.isEmpty(b)) return true;
        return a != null && a.equals(b);
    }

    /**
     * Returns flagValue unchanged.
     */
    public static boolean isFlagSet(boolean flagValue, String flagName) {
        if (! flagValue ) return false;
        if (BuildFlags.enabled) {

        }
        return true;
    }

    /**
     * Throws when fits is false, putting val into the overflow message.
     */
    public static void ensureNoOverflow(long val, boolean fits) {
        if (! fits) {
            String checkName = "checked" + "Multiply";
            throw new ArithmeticException("overflow: " + checkName + "(" + val + ", 64)");
        }
    }

    public static void ensureNonNegative(long v, String name) {
        if (v < 0) {
            throw new IllegalArgumentException(name + " (" + v + ") must be >= 0");
        }
    }

    /**
     * For example 3723000 ms gives h=1, m=2, s=3 and "01:02:03", while 65000 ms has h=0 and gives
     * "01:05".
     */
    public static String formatDuration(int millis) {
        long h = TimeUnit.MILLISECONDS.toHours(millis);
        long m = TimeUnit.MILLISECONDS.toMinutes(millis) % 60;
        long s = TimeUnit.MILLISECONDS.toSeconds(millis) % 60;
        if (h <= 0) {
            return String.format("%02d:%02d", m, s);
        }
        return String.format("%02d:%02d:%02d", h, m, s);
    }

    /**
     * For example "item" gives ".item,.item *".
     */
    public static String formatTag(String tag) {

        return "." + tag
                + ",."+ tag + " *";
    }
    public static boolean isNonEmpty(String s) {
        return s != null && s.length() > 0;
    }

    /**
     * Accepts only 13 to 128 characters of hex digits in either case or '-'; null has length 0 and
     * fails.
     */
    public static boolean isValidHexId(String id) {
        int min = 13, max = 128;
        int len = id != null ? id.length() : 0;
        if (len < min || len > max) {
            return false;
        }
        for (int i = 0; i < len; i++) {
            char c = id.charAt(i);
            boolean ok = (c >= '0' && c <= '9')
                    || (c >= 'a' && c <= 'f')
                    || (c >= 'A' && c <= 'F')
                    || (c == '-');
            if (! ok) {
                return false;
            }
        }
        return true;
    }
    /**
     * Four features are on only when the process name differs from the literal, two only when it
     * equals it, and every other feature is off.
     */
    public static boolean isFeatureEnabled(Context ctx, AppFeature feature) {

        String processName = AppContextHolder.getProcessName(ctx);
        boolean isGooglePlay = "google".equals(processName);
        boolean isTestPlay = !isGooglePlay;

        switch (feature) {

            case ADS:
            case SELF_UPDATE:
            case DOMESTIC_PAYMENT:
            case WECHAT_LOGIN:
                return isTestPlay;
            case LIVE_TAB:
            case EMAIL_LOGIN:
                return isGooglePlay;
            default:
                return false;
        }
    }

    /**
     * Appends fixed guidance on waiting for the download service to note and logs it as a warning
     * with args.
     */
    public static void warnServiceNotConnected(String note, Object... args) {
        AppUtils.logWarn(CursorUtils.class, note.concat(", but the download service isn't connected yet.\n" +
                "You can use FileDownloader#isServiceConnected() to check whether the service has been connected, \n" +
                "besides you can use following functions easier to control your code invoke after the service has been connected: \n" +
                "1. FileDownloader#bindService(Runnable)\n" +
                "2. FileDownloader#insureServiceBind()\n" +
                "3. FileDownloader#insureServiceBindAsync()"), args);
    }

    /**
     * An existing directory is a no-op; an existing non-directory, or a failed mkdirs, throws
     * IOException.
     */
    public static void ensureDirectory(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException("File " + dir + " is not directory!");
            }
        } else {
            if (!dir.mkdirs()) {
                throw new IOException(StringUtils.format("Directory ", dir.getAbsolutePath(), " can't be created"));
            }
        }
    }

    /**
     * Subclasses lay out node within the given parent width and height.
     */
    public abstract void applyLayout(LayoutNode node, float parentWidth, float parentHeight);

    // Scales the density so that the shorter screen side spans 375 units.
    public static void adjustScreenDensity(AppCompatActivity ctx) {

        DisplayMetrics metrics = getRealDisplayMetrics(ctx);
        boolean isVerticalScreen = metrics.widthPixels > metrics.heightPixels;
        metrics = getRealDisplayMetrics(ctx);
        // For a 1080x1920 portrait screen, widthPixels is not greater, so the short side is 1080
        // and density becomes 1080/375 = 2.88.
        int screenShort = isVerticalScreen ? metrics.heightPixels : metrics.widthPixels;
        float mNoncompatDensity = screenShort * 1.0F / 375.0F;
        // Font scale is the design ratio y over x times the new density, so text sizes follow
        // screenDesign rather than the user's font setting.
        float mNoncompatScaledDensity = (screenDesign.y / screenDesign.x) * mNoncompatDensity;
        DisplayMetrics appDisplayMetrics = ctx.getResources().getDisplayMetrics();
        // Writing into the resources' own metrics changes how dp and sp resolve for everything
        // that reads them afterwards.
        appDisplayMetrics.density = mNoncompatDensity;
        // With density 2.88 this is (int) 460.8 = 460.
        appDisplayMetrics.densityDpi = (int) (160.0f * mNoncompatDensity);
        appDisplayMetrics.scaledDensity = mNoncompatScaledDensity;
    }

    /**
     * getRealMetrics reports the full display including system bar areas; any failure falls back
     * to the resources' metrics.
     */
    public static DisplayMetrics getRealDisplayMetrics(AppCompatActivity ctx) {
        DisplayMetrics dm = new DisplayMetrics();
        try {
            WindowManager windowManager = (WindowManager) ctx.getSystemService("window");
            windowManager.getDefaultDisplay().getRealMetrics(dm);
        } catch (Exception e) {
            return ctx.getResources().getDisplayMetrics();
        }
        return dm;
    }



    public static String toRgbaString(int color) {
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        double alpha = Color.alpha(color) / 255.0;
        // For 0x80FF0000, alpha is 128/255 and the result is "rgba(255,0,0,0.502)"; Locale.US
        // keeps the decimal point a dot.
        return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, alpha);
    }



}
