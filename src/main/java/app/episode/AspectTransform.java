package app.episode;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Fills the target size at its aspect ratio: scales the bitmap to cover it, keeps the centre and
 * rounds the corners by radiusPx.
 */
public final class AspectTransform extends g0.PooledTransformation {
    public static final byte[] ID_BYTES = "com.jaldavan.common.views.AspectTransform".getBytes(Charset.forName("UTF-8"));

    /** The corner radius of every AspectTransform, in pixels. */
    public static float radiusPx;

    @Override
    public final boolean equals(Object o) {
        return o instanceof AspectTransform;
    }

    // The radius is shared by all instances, so it is part of the key rather than of equality.
    @Override
    public final int hashCode() {
        return 1618907761 + Float.floatToIntBits(radiusPx);
    }

    @Override
    public final Bitmap transform(a0.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The larger factor makes the bitmap cover the target; the overflow is split evenly.
        float scale = Math.max((float) outWidth / width, (float) outHeight / height);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((outWidth - width * scale) / 2f, (outHeight - height * scale) / 2f);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setShader(shader);
        Bitmap result = bitmapPool.e(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        result.eraseColor(0);
        new Canvas(result).drawRoundRect(new RectF(0, 0, outWidth, outHeight), radiusPx, radiusPx, paint);
        return result;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radiusPx).array());
    }
}
