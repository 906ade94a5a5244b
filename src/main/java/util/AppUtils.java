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
import androidx.fragment.app.a_2;

import camera.CameraFacingUtil;
import codec.Base64Codec;
import collect.IntRingBuffer;
import common.Checks;
import app.util7.Helpers;
import crypto.ErrorLogger;
import crypto.TripleDesCipher;
import event.EventContext;
import logging.LogConfig;
import lookup.Lookup;
import scanner.CameraHolder;
import theme.ThemeAttrs;

import java.util.Arrays;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AppUtils implements Lookup {
    public static String cachedKey;

    public AppUtils() {
    }

    // 获取
    public synchronized static String getEncryptedPreference(EventContext eventContext, Context context, String key, String defaultValue) {
        String decryvalue = null;
        try {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            String value = sp.getString(key, defaultValue);
            if (!TextUtils.isEmpty(value)) {
                String cipherKey = getCipherKey(context);
                try {
                    byte[] data = TripleDesCipher.decrypt(cipherKey, key, Base64Codec.decode(value));
                    decryvalue = new String(data);
                } catch (Exception e) {
                }
            }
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
        packageName += "0000000000000000000000000000";
        return cachedKey = packageName.substring(0, 24);
    }

    public static String extractValue(String entry) {
        String[] parts = entry.split("=");
        if (parts.length > 1) {
            String value = parts[1];
            return value.contains("\"") ? value.replaceAll("\"", "") : value;
        }
        return null;
    }


    public static boolean debugEnabled;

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

    public static int clampToInt(long value) {
        if (value > 2147483647L) {
            return Integer.MAX_VALUE;
        } else {
            return value < -2147483648L ? Integer.MIN_VALUE : (int) value;
        }
    }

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


    public static int toIntExact(long value) {
        int result = (int) value;
        Checks.checkArgumentLong(value, "Out of range: %s", value == result);
        return result;
    }

    public static int clampToMax(int value, int min) {
        Checks.checkArgumentInts(min <= 1073741823, "min (%s) must be less than or equal to max (%s)", min, 1073741823);
        return Math.min(Math.max(value, min), 1073741823);
    }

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
                throw new IllegalStateException(a_2.g(u, "More produced than requested: "));
            }
        } while (!requested.compareAndSet(r, u));

        return u;
    }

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


    public static int resolveIntAttr(Context context, int attrResId, int defaultValue) {
        TypedValue typedValue = ThemeAttrs.resolve(context, attrResId);
        if (typedValue != null && typedValue.type == 16) {
            return typedValue.data;
        }
        return defaultValue;
    }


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
                    return PathInterpolatorCompat.create(PathParser.createPathFromPathData(easingFunction.substring("path".length() + 1, easingFunction.length() - 1)));
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: " + easingFunction);
                }
            }
        }
    }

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

    public static int findIndex(int value, int start, int end, int[] elements) {
        for (int i = start; i < end; i++) {
            if (elements[i] == value) {
                return i;
            }
        }
        return -1;
    }
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }


    public static final void checkToIndex(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }



}
