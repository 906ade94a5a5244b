package app.image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/** Crops an image to fill the card's cover, keeping the centre, then rounds its corners by a radius in pixels. */
public class CenterCropTransformation extends BitmapTransformation {
    private static final byte[] ID_BYTES = "app.image.transform.CenterCropTransformation".getBytes(Charset.forName("UTF-8"));

    public final int radiusPx;

    public CenterCropTransformation(int radiusPx) {
        this.radiusPx = radiusPx;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    // Equal radii give the same cached result.
    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation && ((CenterCropTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID_BYTES.length * 31 + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(Integer.toString(radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
