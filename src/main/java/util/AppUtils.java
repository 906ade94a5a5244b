/*
 * Collects static helpers used across the app. Two encrypted preference pairs store strings:
 * getEncryptedPreference and putEncryptedPreference use TripleDesCipher with the getCipherKey key
 * plus Base64 in the default preferences, while readSecurePref and writeSecurePref go through
 * AppContextHolder in the "vkeyid_settings" file. All four are synchronized on the class. log and
 * its wrappers print under a fixed tag prefix, and debugEnabled gates everything below WARN. The
 * other helpers clamp numbers, update AtomicLong request counters with compare-and-set loops,
 * resolve theme attributes, format times, fetch a server clock, parse Vorbis comment headers and
 * show toasts through the shared toast field.
 */
package util;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;

import androidx.core.graphics.PathParser;
import androidx.core.view.animation.PathInterpolatorCompat;
import androidx.fragment.app.AppHelpers;

import camera.CameraFacingUtil;
import codec.Base64Codec;
import collect.IntRingBuffer;
import common.Checks;
import app.util7.Helpers;
import crypto.ErrorLogger;
import crypto.TripleDesCipher;
import app.feed.EventContext;
import logging.LogConfig;
import lookup.Lookup;
import scanner.CameraHolder;
import theme.ThemeAttrs;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

import app.audio.StringUtils;
import app.config.AppContextHolder;
import app.media.MediaSessionHelper;
import app.text.TextCharsets;
import app.track.BaseTrackChooser;
import app.track.TrackChooser;
import app.util.ChunkStats;
import app.util7.ActivityStack;
import app.util7.DebugLog;
import app.vorbis.VorbisComments;
import android.app.Activity;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.widget.Toast;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.TimestampBean;
import com.google.android.exoplayer2.ParserException;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import static com.blankj.utilcode.util.StringUtils.isSpace;
import org.json.JSONException;
import org.json.JSONObject;
import transform.BitSource;

/**
 * Static helpers. The toast field holds the last app-level toast so the next call can cancel it.
 */
public abstract class AppUtils implements Lookup {
    /**
     * Filled by the first getCipherKey call and returned by every later one, so the package name
     * is looked up only once.
     */
    public static String cachedKey;

    public AppUtils() {
    }

    // 获取
    public synchronized static String getEncryptedPreference(EventContext eventContext, Context context, String key, String defaultValue) {
        // A missing preference yields defaultValue, which is then decoded and decrypted like
        // stored data, so a default that is not Base64 ciphertext produces null. Decrypted bytes
        // become a String in the platform charset. Any failure returns null.
        String decryvalue = null;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String value = sp.getString(key, defaultValue);
            if (!TextUtils.isEmpty(value)) {
                String cipherKey = getCipherKey(context);
                try {
                    // Decryption errors are swallowed here and decryvalue stays null, so the check
                    // below can log them.
                    byte[] data = TripleDesCipher.decrypt(cipherKey, key, Base64Codec.decode(value));
                    decryvalue = new String(data);
                } catch (Exception e) {
                }
            }
            // Logged only when a non-empty stored value gives an empty or null plaintext; the
            // event carries the key and the stored Base64 text.
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(decryvalue)) {
                Helpers.logErrorMessage(eventContext, "cp", "TriDesEncryptError", key + "," + value);
            }
        } catch (Exception e) {
            ErrorLogger.report(e);
        }
        return decryvalue;
    }

    // 设置
    public synchronized static void putEncryptedPreference(EventContext eventContext, Context context, String key, String value) {
        // The inner catch swallows encryption errors, including the NullPointerException from
        // value.getBytes() when value is null. encryValue then stays null and that null is still
        // written, replacing what was stored. Only a non-empty value that failed to encrypt is
        // logged. Bytes use the platform charset, matching new String in getEncryptedPreference.
        try {
            String cipherKey = getCipherKey(context);
            String encryValue = null;
            try {
                byte[] data = TripleDesCipher.encrypt(cipherKey, key, value.getBytes());
                encryValue = Base64Codec.encode(data);
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(value) && TextUtils.isEmpty(encryValue)) {
                Helpers.logErrorMessage(eventContext, "cp", "TriDesDecryptError", key);
            }
            // apply writes to disk asynchronously, unlike the commit used in savePrefs.
            PreferenceManager.getDefaultSharedPreferences(context)
                    .edit()
                    .putString(key, encryValue)
                    .apply();
        } catch (Throwable e) {
            ErrorLogger.report(e);
        }
    }

    public static String getCipherKey(Context context) {
        if (!TextUtils.isEmpty(cachedKey)) {
            return cachedKey;
        }
        String packageName = "";
        try {
            packageName = context.getApplicationContext().getPackageName();
        } catch (Throwable e) {
            ErrorLogger.report(e);
        }
        // The padding guarantees at least 24 characters, so substring cannot throw. A 10-character
        // package name gives those 10 characters followed by 14 '0' characters; longer names are
        // cut to their first 24.
        packageName += "0000000000000000000000000000";
        return cachedKey = packageName.substring(0, 24);
    }

    /**
     * Takes the text between the first and second '=' and removes every double quote: name="abc"
     * gives abc, and a=b=c gives b. With no '=' or nothing after it, as in key=, the result is
     * null, because split drops trailing empty strings.
     */
    public static String extractValue(String entry) {
        String[] parts = entry.split("=");
        if (parts.length > 1) {
            String value = parts[1];
            return value.contains("\"") ? value.replaceAll("\"", "") : value;
        }
        return null;
    }


    /**
     * When false, log drops VERBOSE, DEBUG and INFO messages but still prints WARN and above.
     */
    public static boolean debugEnabled;

    /** A debug line from a screen (context names it), e.g. a scan's result. */
    public static void logMessage(Context context, String message) {
        Log.d(context == null ? "AppUtils" : context.getClass().getSimpleName(), message);
    }

    public static void logVerbose(Object subject, String format, Object... args) {
        log(Log.VERBOSE, subject, null, format, args);
    }

    public static void logDebug(Object subject, String format, Object... args) {
        log(Log.DEBUG, subject, null, format, args);
    }

    public static void logInfo(Object subject, String format, Object... args) {
        log(Log.INFO, subject, null, format, args);
    }

    public static void logWarn(Object subject, String format, Object... args) {
        log(Log.WARN, subject, null, format, args);
    }

    /**
     * Prints only when the level is WARN or higher or debugEnabled is set. The tag is the fixed
     * prefix plus the simple name of subject if it is a Class, or of its class otherwise; a null
     * subject throws NullPointerException. With debugEnabled true, logDebug(Foo.class, "n=%d", 3)
     * prints n=3 under a tag ending in ".Foo". Locale.ENGLISH keeps number formatting independent
     * of the device locale. The exception's stack trace goes to standard error, not into the log
     * line.
     */
    public static void log(int logLevel, Object subject, Exception e, String format, Object... args) {
        if (logLevel >= Log.WARN || debugEnabled) {
            String tag = null;
            if (subject instanceof Class<?>) {
                tag = ((Class<?>) subject).getSimpleName();
            } else {
                tag = subject.getClass().getSimpleName();
            }
            // The configured level is read but not applied here
            int level = LogConfig.level;
            Log.println(logLevel, "FileDownloader." + tag, String.format(Locale.ENGLISH,
                    format, args));
            if (e != null) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the device reports no camera. The loop stops at the first camera whose
     * facing maps to 1 through CameraFacingUtil.getMapping(2). When none does, camera 0 is opened
     * and its info is read again, so the holder gets camera 0's facing and orientation.
     * Camera.open throws if the camera cannot be connected, and that is not caught here.
     */
    public static CameraHolder openCamera() {
        // Select a camera
        int numCameras = Camera.getNumberOfCameras();
        if (numCameras == 0) {
            Log.w("L.g", "No cameras!");
            return null;
        }
        int selectedCameraIndex;
        Camera.CameraInfo cameraInfo = null;
        for (selectedCameraIndex = 0; selectedCameraIndex < numCameras; selectedCameraIndex++) {
            cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(selectedCameraIndex, cameraInfo);
            if (CameraFacingUtil.getMapping(2)[cameraInfo.facing] == 1) {
                break;
            }
        }
        Camera camera;
        if (selectedCameraIndex < numCameras) {
            Log.i("L.g", "Opening camera #" + selectedCameraIndex);
            camera = Camera.open(selectedCameraIndex);
        } else {
            Log.i("L.g", "No camera facing " + "BACK" + "; returning camera #0");
            camera = Camera.open(0);
            cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(0, cameraInfo);
        }
        if (camera == null) {
            return null;
        }
        return new CameraHolder(selectedCameraIndex, camera, CameraFacingUtil.getMapping(2)[cameraInfo.facing], cameraInfo.orientation);
    }

    /**
     * Saturates instead of wrapping: 3,000,000,000L gives Integer.MAX_VALUE and -3,000,000,000L
     * gives Integer.MIN_VALUE.
     */
    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        } else {
            return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
        }
    }

    /**
     * An IntRingBuffer is copied from array[start, end) directly. Any other collection is unboxed
     * element by element, so an element that is null or not a Number throws.
     */
    public static int[] toIntArray(Collection collection) {
        if (collection instanceof IntRingBuffer) {
            IntRingBuffer ringBuffer = (IntRingBuffer) collection;
            return Arrays.copyOfRange(ringBuffer.array, ringBuffer.start, ringBuffer.end);
        }
        Object[] array = collection.toArray();
        int len = array.length;
        int[] result = new int[len];
        for (int i = 0; i < len; i++) {
            Object o = array[i];
            result[i] = ((Number) o).intValue();
        }
        return result;
    }


    /**
     * The cast drops the high bits, so it matches the original only when the value fits:
     * 2147483648L casts to -2147483648. That match flag goes to Checks.checkArgumentLong along
     * with the message.
     */
    public static int toIntExact(long value) {
        int result = (int) value;
        Checks.checkArgumentLong(value, "Out of range: %s", value == result);
        return result;
    }

    /**
     * Clamps value into [min, 1073741823] after checking that min does not exceed that fixed cap.
     * Value 5 with min 10 gives 10, and 2,000,000,000 gives 1073741823.
     */
    public static int clampToMax(int value, int min) {
        Checks.checkArgumentInts(min <= 1073741823, "min (%s) must be less than or equal to max (%s)", min, 1073741823);
        return Math.min(Math.max(value, min), 1073741823);
    }

    /**
     * Subtracts n with a compare-and-set retry loop, so each concurrent caller's subtraction is
     * applied once. Long.MAX_VALUE marks an unbounded counter and is returned unchanged. A result
     * below zero throws IllegalStateException and leaves the counter as it was. With 10 stored and
     * n equal to 3, the counter becomes 7 and 7 is returned.
     */
    public static long decrementCapped(AtomicLong requested, long n) {
        long r;
        long u;
        do {
            r = requested.get();
            if (r == Long.MAX_VALUE) {
                return Long.MAX_VALUE;
            }
            u = r - n;
            if (u < 0L) {
                throw new IllegalStateException(AppHelpers.g(u, "More produced than requested: "));
            }
        } while (!requested.compareAndSet(r, u));

        return u;
    }

    /**
     * Adds n with the same retry loop but saturates at Long.MAX_VALUE. MAX_VALUE - 1 plus 5 wraps
     * negative and is stored as MAX_VALUE, which decrementCapped then treats as unbounded.
     */
    public static void addCapped(AtomicLong requested, long n) {
        long u;
        long r;
        do {
            r = requested.get();
            u = r + n;
            if (u < 0L) {
                u = Long.MAX_VALUE;
            }
        } while (!requested.compareAndSet(r, u));

    }


    /**
     * Type 16 is TypedValue.TYPE_INT_DEC, so only an attribute holding a plain decimal integer
     * returns its data; a null result or any other type gives defaultValue.
     */
    public static int resolveIntAttr(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = ThemeAttrs.resolve(context, attrResId);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }
        return defaultValue;
    }


    /**
     * An unresolved attribute returns fallbackInterpolator, and a resolved one must be a string
     * (type 3, TYPE_STRING) or this throws. A string in cubic-bezier(...) or path(...) form builds
     * an interpolator from its contents. Any other string falls through to loading
     * typedValue.resourceId as an interpolator resource.
     */
    public static TimeInterpolator resolveInterpolator(Context context, int attrResId, Interpolator fallbackInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return fallbackInterpolator;
        } else if (typedValue.type != 3) {
            throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
        } else {
            String easingFunction = String.valueOf(typedValue.string);
            if (!isFunctionCall(easingFunction, "cubic-bezier") && !isFunctionCall(easingFunction, "path")) {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            } else {
                String[] parts;
                if (isFunctionCall(easingFunction, "cubic-bezier")) {
                    // The substring skips the name and '(' and drops the final ')'.
                    // "cubic-bezier(0.4,0,0.2,1)" yields "0.4,0,0.2,1", which splits into the
                    // control points x1, y1, x2 and y2.
                    parts = easingFunction.substring("cubic-bezier".length() + 1, easingFunction.length() - 1).split(",");
                    if (parts.length != 4) {
                        throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + parts.length);
                    } else {
                        float m1 = parseControlPoint(parts, 0);
                        float n1 = parseControlPoint(parts, 1);
                        float m2 = parseControlPoint(parts, 2);
                        float n2 = parseControlPoint(parts, 3);
                        return PathInterpolatorCompat.create(m1, n1, m2, n2);
                    }
                } else if (isFunctionCall(easingFunction, "path")) {
                    // The text between the parentheses is parsed as SVG path data.
                    return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easingFunction.substring("path".length() + 1, easingFunction.length() - 1)));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: " + easingFunction);
                }
            }
        }
    }

    /**
     * A non-numeric entry throws NumberFormatException from Float.parseFloat. A number outside [0,
     * 1], such as 1.2, throws IllegalArgumentException.
     */
    public static float parseControlPoint(String[] pointValues, int index) {
        float value = Float.parseFloat(pointValues[index]);
        if (value < 0.0F || value > 1.0F) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + value);
        }
        return value;
    }
    /**
     * Returns {@code true} if string starts with function name followed by opening parentheses and
     * ends with closing parentheses.
     */
    public static boolean isFunctionCall(String string, String functionName) {
        return string.startsWith(functionName + "(") && string.endsWith(")");
    }

    /**
     * Scans elements[start, end) in order and returns the first matching index, or -1 if there is
     * none. Indexes outside the array throw.
     */
    public static int findIndex(int value, int start, int end, int[] elements) {
        for (int i = start; i < end; i++) {
            if (elements[i] == value) {
                return i;
            }
        }
        return -1;
    }
    /**
     * True for any input type other than TYPE_NULL, that is, when the field accepts typed input.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }


    /**
     * Only the upper bound is checked. toIndex equal to size passes, as befits an exclusive end
     * index.
     */
    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    public static Toast toast;
    public static ArrayList list;

    /**
     * Returns the decrypted value stored under key in "vkeyid_settings", or null if context is
     * null, key is blank, nothing is stored, or anything throws. It shares the class lock with
     * writeSecurePref, so a read never interleaves with a write.
     */
    public static synchronized String readSecurePref(Context context, String key)
    {
        String value = null;
        if ((context != null)
                && (!isSpace("vkeyid_settings")) && (!isSpace(key)))
        {
            try
            {
                String valueTemp = context.getSharedPreferences("vkeyid_settings", Context.MODE_PRIVATE)
                        .getString(key, "");
                if (!isSpace(valueTemp))
                {
                    // Decrypts with the same key source that writeSecurePref encrypts with.
                    value = AppContextHolder.decrypt(AppContextHolder.buildKeyString(), valueTemp);
                }
            }
            catch (Throwable localThrowable)
            {
            }
        }
        return value;
    }

    /**
     * Encrypts the value before storing it. Does nothing if key is blank or context is null, and
     * silently drops any error.
     */
    public static synchronized void writeSecurePref(Context paramContext, String key, String value)
    {
        if ((isSpace("vkeyid_settings")) || (isSpace(key))
                || (paramContext == null))
        {
            return;
        }
        try
        {
            // Encrypts with the key from AppContextHolder.buildKeyString, the same source
            // readSecurePref decrypts with, and writes the result through savePrefs.
            value = AppContextHolder.encrypt(AppContextHolder.buildKeyString(), value);
            HashMap prefMap = new HashMap();
            prefMap.put(key, value);
            savePrefs(paramContext, "vkeyid_settings", prefMap);
        }
        catch (Throwable localThrowable)
        {
        }
    }

    /**
     * All entries go through one editor and a single commit, which writes synchronously, so they
     * are saved together.
     */
    public static void savePrefs(Context paramContext, String preName,
            HashMap<String, String> prefMap)
    {
        Object spEditor = paramContext.getSharedPreferences(preName, Context.MODE_PRIVATE).edit();
        if (spEditor != null)
        {
            // Each putString returns the editor it was called on, so every entry lands in the one
            // editor. The boolean returned by commit is ignored, so a failed write goes
            // unreported.
            Iterator<String> iterator = prefMap.keySet().iterator();
            while (iterator.hasNext())
            {
                String key = (String) iterator.next();
                spEditor = ((SharedPreferences.Editor) spEditor)
                        .putString(key, (String) prefMap.get(key));
            }
            ((SharedPreferences.Editor) spEditor).commit();
        }
    }

    /**
     * Counts the tracks excluded at this moment. elapsedRealtime is monotonic, so wall-clock
     * changes do not affect the check.
     */
    public static ChunkStats buildChunkStats(TrackChooser selection)
    {
        long l = SystemClock.elapsedRealtime();
        int i = 0;
        // The cast requires selection to be a BaseTrackChooser; any other TrackChooser throws
        // ClassCastException. The single timestamp taken above means every track is tested against
        // the same instant.
        int m = ((BaseTrackChooser) selection).tracks.length;
        for (int j = 0; j < m; j++)
        {
            if (((BaseTrackChooser) selection).isExcluded(j, l))
            {
                i++;
            }
        }
        // The first two arguments are the total and excluded track counts; 5 tracks with 2
        // excluded give ChunkStats(5, 2, 4).
        return new ChunkStats(m, i, 4);
    }

    // 秒数转为 分:秒
    public static String formatDuration(int duration)
    {
        // Whole minutes, not capped at 60: 125 gives "02:05" and 3600 gives "60:00".
        int hour = duration / 60;
        int second = duration % 60;
        // Both parts are zero-padded to two digits, so 9 gives "00:09".
        String secondStr = second < 10
                ? "0" + String.valueOf(second)
                : String.valueOf(second);
        String result = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
        return StringUtils.concat(result, ":", secondStr);
    }

    /**
     * Free space on external storage in KiB, or -1 when it is not mounted. For example, 1000
     * available blocks of 4096 bytes give 4000.
     */
    public static long getTop()
    {
        if ("mounted".equals(Environment.getExternalStorageState()))
        {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            // Multiplying before dividing keeps whole bytes until the end. The division truncates,
            // so 3 blocks of 512 bytes (1536 bytes) give 1.
            return (availableBlocks * blockSize / 1024);
        }
        else
        {
            return -1;
        }
    }

    /**
     * Describes how long ago preTime (epoch ms) was, using 30-day months and 360-day years. For
     * example, 90,000 ms ago gives "1分钟前". A future preTime gives a negative difference and
     * returns "刚刚".
     */
    public static String formatTimeAgo(long preTime)
    {
        // Integer division truncates each unit: 119,000 ms gives "1分钟前" and 47 hours gives "1天前".
        long currentTime = System.currentTimeMillis() - preTime;
        if (currentTime < 1000)
        {
            return "刚刚";
        }
        else if (currentTime < 60000)
        {
            return String.format(Locale.getDefault(), "%d秒前", currentTime / 1000);
        }
        else if (currentTime < 3600000)
        {
            return String.format(Locale.getDefault(), "%d分钟前", currentTime / 60000);
        }
        else if (currentTime < 86400000)
        {
            return String.format(Locale.getDefault(), "%d小时前", currentTime / 3600000);
        }
        else if (currentTime < 2592000000L)
        {
            return String.format(Locale.getDefault(), "%d天前", currentTime / 86400000);
        }
        else if (currentTime < 31104000000L)
        {
            return String.format(Locale.getDefault(), "%d月前", currentTime / 2592000000L);
        }
        else if (currentTime > 31104000000L)
        {
            return String.format(Locale.getDefault(), "%d年前", currentTime / 31104000000L);
        }
        else
        {
            // Only a difference of exactly 31,104,000,000 ms reaches this branch, which prints
            // preTime as a yyyy-MM-dd date.
            return String.format("%tF", preTime);
        }
    }

    // 获取服务器时间（秒），失败时使用本机时间
    public static final int hasSize()
    {
        // Returns epoch seconds from the JSON field sysTime2 of a fixed HTTP endpoint, parsed as
        // "yyyy-MM-dd HH:mm:ss", and records that value in TimestampBean. A network error, a body
        // that is not JSON, or a body without sysTime2 returns the device clock in seconds and
        // leaves TimestampBean unchanged. The request blocks on network I/O, so it cannot run on
        // the main thread.
        String path = "http://quan.suning.com/getSysTime.do";
        String result = null;
        try
        {
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            InputStream in = new BufferedInputStream(connection.getInputStream());
            result = DebugLog.readString(in);
        }
        catch (MalformedURLException e)
        {
            Log.e("SimpleHttpHander","MalformedURLException: " + e.getMessage());
            result = null;
        }
        catch (ProtocolException e)
        {
            Log.e("SimpleHttpHander","ProtocolException: " + e.getMessage());
            result = null;
        }
        catch (IOException e)
        {
            Log.e("SimpleHttpHander","IOException: " + e.getMessage());
            result = null;
        }
        catch (Exception e)
        {
            Log.e("SimpleHttpHander","Exception: " + e.getMessage());
            result = null;
        }
        if (result != null)
        {
            try
            {
                JSONObject json = new JSONObject(result);
                if (json.has("sysTime2"))
                {
                    result = json.getString("sysTime2");
                    // The time is parsed in the device's default time zone.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date curDate = null;
                    try
                    {
                        curDate = formatter.parse(result);
                        // getTime() / 1000 turns milliseconds into whole seconds, and the int
                        // comes from parsing that number's decimal string.
                        int time = Integer.valueOf("" + curDate.getTime() / 1000);
                        TimestampBean.getTm().updateTimestamp(time);
                        // An unparseable sysTime2 stores and returns 0 rather than the local time.
                        return time;
                    }
                    catch (ParseException e)
                    {
                        TimestampBean.getTm().updateTimestamp(0);
                        return 0;
                    }
                }
                else
                {
                    // A missing sysTime2 falls back to device seconds, which the Integer.valueOf
                    // below converts.
                    result = (new Date().getTime() / 1000) + "";
                }
            }
            catch (JSONException e)
            {
                result = (new Date().getTime() / 1000) + "";
            }
            return Integer.valueOf(result);
        }
        else
        {
            result = (new Date().getTime() / 1000) + "";
            return Integer.valueOf(result);
        }
    }

    /**
     * Number of bits up to the highest set bit: 5 gives 3. Zero and negative values give 0.
     */
    public static int bitLength(int value) {
        int bitLength = 0;
        while (value > 0) {
            bitLength++;
            value >>>= 1;
        }
        return bitLength;
    }

    /**
     * Reads a Vorbis comment header. The vendor string is consumed and discarded. The framing bit
     * is checked only when hasLoadedThumbnail is true.
     */
    public static VorbisComments readCommentHeader(BitSource bitSource,
                                                   boolean isFirstVorbisHeader, boolean hasLoadedThumbnail)
            throws ParserException {
        // When isFirstVorbisHeader is true, the type byte and the "vorbis" signature are consumed
        // first. quiet is false, so a mismatch throws instead of returning false.
        if (isFirstVorbisHeader) {
            // 3 为注释头类型
            checkVorbisHeader(3, bitSource, false);
        }
        int commentSize = readCommentLength(bitSource);
        // 读取 vendor 字符串（不保留）
        bitSource.readString(commentSize, TextCharsets.UTF_8);
        // 注释条数
        long commentCount = bitSource.readUnsignedInt();
        // 每条注释至少包含 4 字节的长度字段
        if (commentCount < 0 || commentCount > bitSource.bytesLeft() / 4) {
            throw ParserException.createForMalformedContainer(
                    "invalid comment count: " + commentCount, null);
        }
        // The cast cannot overflow because the count was just bounded by bytesLeft / 4, an int.
        // With 40 bytes left, any count above 10 has already been rejected.
        int bytes = (int) commentCount;
        String[] commentList = new String[bytes];
        // Each comment is length-prefixed and bounded by readCommentLength before its bytes are
        // read.
        for (int j = 0; j < bytes; j++) {
            commentSize = readCommentLength(bitSource);
            commentList[j] = bitSource.readString(commentSize, TextCharsets.UTF_8);
        }
        // The framing bit is the low bit of the byte after the last comment. Reading it consumes
        // that byte; when hasLoadedThumbnail is false, the byte is left unread.
        if (hasLoadedThumbnail && (bitSource.readUnsignedByte() & 0x01) == 0) {
            throw ParserException.createForMalformedContainer(
                    "framing bit expected to be set", null);
        }
        return new VorbisComments(3, commentList);
    }

    /**
     * Reads a 32-bit unsigned length and rejects any length longer than the remaining bytes before
     * a string is read.
     */
    private static int readCommentLength(BitSource bitSource) throws ParserException {
        long length = bitSource.readUnsignedInt();
        if (length < 0 || length > bitSource.bytesLeft()) {
            throw ParserException.createForMalformedContainer(
                    "invalid comment length: " + length, null);
        }
        // The cast is exact because length was checked against bytesLeft, an int.
        return (int) length;
    }

    /**
     * 展示toast(如果context为null，那么则使用 {@link BaseApplication#getInstance()} 作为context)
     */
    public static void showToast(Context context, String text) {
        // Null or empty text shows nothing and leaves any earlier toast on screen.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // 如果当前活动,使用活动toast,否则使用 app 级别的 toast
        Activity topActivity = (Activity) ActivityStack.activities.lastElement();
        // Without a live top activity, a new app-level toast replaces the previous one, which is
        // cancelled so toasts do not queue up.
        if (topActivity == null || topActivity.isFinishing() || topActivity.isDestroyed()) {
            try {
                if (toast != null) {
                    toast.cancel();
                }
                // Created with empty text and then given its text through setText.
                toast = Toast.makeText(context != null ? context.getApplicationContext() : BaseApplication.getInstance(), "", Toast.LENGTH_LONG);
                toast.setText(text);
                toast.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With a live top activity the message goes to MediaSessionHelper.showMessage, and the
            // shared toast is neither cancelled nor replaced.
            MediaSessionHelper.showMessage(text);
        }
    }


    /**
     * Same as showToast, with the application instance as the context.
     */
    public static void showToastWithAppContext(String text) {
        showToast(BaseApplication.getInstance(), text);
    }

    /**
     * 检查流中的 Vorbis Header。
     * <p>
     * 如果流长度小于最小 Header 长度，或读取的数据不匹配预期的值，则在 'quiet' 为false时抛出异常。
     *
     * @param headerType 预期的Header类型
     * @param bitSource  数据
     * @param quiet      true静默输出，否则有异常
     * @return 如果读取的数据不匹配，而'quiet'为true，则为false
     */
    public static boolean checkVorbisHeader(int headerType, BitSource bitSource,
                                            boolean quiet) throws ParserException {
        // Seven bytes: one type byte plus the six letters of "vorbis", all read below.
        int MIN_VORBIS_HEADER_LENGTH = 7;
        if (bitSource.bytesLeft() < MIN_VORBIS_HEADER_LENGTH) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(
                        "too short header: " + bitSource.bytesLeft(), null);
            }
            return false;
        }
        // Each read consumes a byte even on a mismatch, so a false result leaves the source
        // advanced.
        if (bitSource.readUnsignedByte() != headerType) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(
                        "expected header type " + Integer.toHexString(headerType), null);
            }
            return false;
        }
        // Short-circuiting stops at the first wrong letter, so how far the source advances depends
        // on where the match failed.
        if ((bitSource.readUnsignedByte() != 'v') || (bitSource.readUnsignedByte() != 'o')
                || (bitSource.readUnsignedByte() != 'r') || (bitSource.readUnsignedByte() != 'b')
                || (bitSource.readUnsignedByte() != 'i') || (bitSource.readUnsignedByte() != 's')) {
            if (!quiet) {
                throw ParserException.createForMalformedContainer(
                        "expected characters 'vorbis'", null);
            }
            return false;
        }
        // All seven header bytes have now been consumed.
        return true;
    }
}
