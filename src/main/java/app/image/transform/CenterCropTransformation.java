package app.image.transform;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import app.bitmap.RoundedCornerTransformation;

/** Crops an image to fill the card's cover, keeping the centre, then rounds its corners by a radius in pixels. */
public class CenterCropTransformation extends RoundedCornerTransformation {

    public CenterCropTransformation(int radiusPx) {
        super(radiusPx);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return super.transform(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), outWidth, outHeight);
    }
}
