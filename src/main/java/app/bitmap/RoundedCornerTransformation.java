/*
 * Glide bitmap transformation that rounds an image's corners with a fixed pixel radius, whatever
 * output size is asked for. equals, hashCode and updateDiskCacheKey all derive from the class name
 * and the radius, so Glide's memory and disk caches reuse a result only for the same radius.
 */
package app.bitmap;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Rounds an image's corners by a radius in pixels. */
public class RoundedCornerTransformation extends BitmapTransformation {
    public final int radiusPx;

    public RoundedCornerTransformation(int radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; TransformationUtils takes the result bitmap through
        // the pool.
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    // The same class and radius give the same cached result.
    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((RoundedCornerTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes(StandardCharsets.UTF_8));
        // The radius goes into the key as four big-endian bytes, so radius 8 adds 00 00 00 08.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radiusPx).array());
    }
}
