package cache;

import android.graphics.Bitmap;

/** Keeps released bitmaps for reuse, so new images need not allocate fresh memory. */
public interface BitmapCache {
    /** Takes a bitmap back; the pool may keep it or recycle it. */
    void put(Bitmap bitmap);
}
