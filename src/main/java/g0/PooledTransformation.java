package g0;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * A bitmap transformation whose subclasses draw into bitmaps of the app's pool type (a0.BitmapPool); Glide's
 * pool is handed on to them as one.
 */
public abstract class PooledTransformation extends BitmapTransformation {
    public abstract Bitmap transform(a0.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight);

    @Override
    protected final Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(pool::get, toTransform, outWidth, outHeight);
    }
}
