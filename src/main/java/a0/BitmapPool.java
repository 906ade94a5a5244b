package a0;

import android.graphics.Bitmap;

/** The bitmap pool an image transformation draws its output bitmaps from. */
public interface BitmapPool {
    /** A bitmap of exactly this size and config, reused from the pool when one is free, else new. */
    Bitmap e(int width, int height, Bitmap.Config config);
}
