package drawable;

import android.graphics.Bitmap;

import cache.BitmapCache;

/** A decoded bitmap and the pool it goes back to once released. */
public final class BitmapResource {
    public final BitmapCache pool;
    public final Bitmap bitmap;

    public BitmapResource(BitmapCache pool, Bitmap bitmap) {
        this.pool = pool;
        this.bitmap = bitmap;
    }

    public Bitmap get() {
        return bitmap;
    }

    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    /** Hands the bitmap back to the pool, or frees it when there is none. */
    public void recycle() {
        if (pool != null) {
            pool.put(bitmap);
        } else {
            bitmap.recycle();
        }
    }
}
