package app.util7;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Stack;

/**
 * The app's live activities, oldest first, as ActivityLifecycleTracker records them; the last one
 * is the activity in front.
 */
public abstract class ActivityStack {
    /** Created on the first activity's creation; null before. */
    public static Stack<Activity> activities;

    /**
     * The template with each "%s" replaced by the next argument in order; arguments left over are
     * appended in square brackets, so none is lost.
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * A black-on-white QR code of the text, at least width x height pixels; null when zxing can't encode it.
     */
    public static Bitmap createQrBitmap(int width, int height, String text) {
        try {
            // UTF-8, so that text beyond Latin-1 (a name in Chinese) comes back as written; the matrix may be
            // larger than asked, and all of it is drawn.
            com.google.zxing.common.BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height,
                    java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
            width = matrix.getWidth();
            height = matrix.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        } catch (WriterException e) {
            warn("QR code not made: " + e.getMessage());
            return null;
        }
    }

    /** The share card's code image: the same QR code. */
    public static Bitmap createCodeBitmap(int width, int height, String text) {
        return createQrBitmap(width, height, text);
    }

    /**
     * Reads the QR code in the picture at path and hands its text to callback.onCodeDecoded; a
     * picture that can't be read or holds no code is only logged.
     */
    public static void execute(app.dispatch.MultiTypeDispatcher callback, String path) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            warn("No picture at " + path);
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            com.google.zxing.BinaryBitmap image = new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(width, height, pixels)));
            callback.onCodeDecoded(new com.google.zxing.qrcode.QRCodeReader().decode(image).getText());
        } catch (com.google.zxing.ReaderException e) {
            warn("No QR code in " + path);
        }
    }

    /** Logs a problem that the caller works around. */
    public static void warn(String message) {
        Log.w("ActivityStack", message);
    }

    /** Logs a step for debugging. */
    public static void log(String message) {
        Log.d("ActivityStack", message);
    }
}
