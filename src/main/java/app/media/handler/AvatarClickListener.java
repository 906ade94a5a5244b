package app.media.handler;

import android.graphics.Bitmap;

/**
 * The small services AppRegistry hands to the image and media code: a bitmap source that makes
 * and recycles bitmaps, a nullable-string test, and a task to run.
 */
public interface AvatarClickListener extends Runnable {
    /** Whether obj is a String or null. */
    Boolean isNullableString(Object obj);

    Bitmap createBitmap(int w, int h, Bitmap.Config cfg);

    /** Like createBitmap, for callers that don't need the pixels cleared. */
    Bitmap createBitmapFast(int w, int h, Bitmap.Config cfg);

    void recycleBitmap(Bitmap b);
}
