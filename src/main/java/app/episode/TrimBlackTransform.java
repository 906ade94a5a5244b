/*
 * Crops dark bands off the top and bottom of a bitmap. From each edge it finds the first row whose
 * sampled mean brightness exceeds 16, then copies the rows between into a new bitmap. The original
 * is returned if either side is 8 px or less, if no bright row exists, if a band is over 40% of
 * the height, if the crop would be narrower than 1.15:1, or if nothing would be trimmed. equals,
 * hashCode and the ID_BYTES cache key make every instance count as the same transformation.
 */
package app.episode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public final class TrimBlackTransform extends g0.PooledTransformation {
    public static final byte[] ID_BYTES = "com.jaldavan.common.views.TrimBlackTransform".getBytes(Charset.forName("UTF-8"));

    @Override
    public final boolean equals(Object o) {
        return o instanceof TrimBlackTransform;
    }

    @Override
    public final int hashCode() {
        // A constant hash matches equals, which treats all instances as equal.
        return -779806973;
    }

    @Override
    public final Bitmap transform(a0.BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 8 || height <= 8) {
            return bitmap;
        }
        int top = findCropEdge(bitmap, width, height, true);
        int bottom = findCropEdge(bitmap, width, height, false);
        int cropH = bottom - top;
        if (cropH <= 0) {
            return bitmap;
        }
        // Guards against over-cropping: with height 100, a top of 45 exceeds 40 and the image
        // stays as is.
        if (top > height * 0.4f || height - bottom > height * 0.4f) {
            return bitmap;
        }
        // Ensures the result stays wide: width 200 over cropH 180 is 1.11, below 1.15, so nothing
        // is cropped.
        if ((float) width / cropH < 1.15f) {
            return bitmap;
        }
        if (top == 0 && bottom == height) {
            return bitmap;
        }
        Bitmap result = bitmapPool.e(width, cropH, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Paint flag 2 is FILTER_BITMAP_FLAG; the source rectangle excludes row "bottom".
        canvas.drawBitmap(bitmap, new Rect(0, top, width, bottom), new Rect(0, 0, width, cropH), new Paint(2));
        return result;
    }

    // Scans rows from the top or bottom and returns the first whose sampled mean brightness is above 16.
    public static int findCropEdge(Bitmap bitmap, int width, int height, boolean fromTop) {
        // Samples about 32 pixels per row: width 320 gives step 10, and widths under 32 give step
        // 1.
        int sampleStep = Math.max(1, width / 32);
        for (int i = 0; i < height; i++) {
            int row = fromTop ? i : (height - 1) - i;
            long sum = 0;
            int count = 0;
            for (int x = 0; x < width; x += sampleStep) {
                int color = bitmap.getPixel(x, row);
                int r = (color >> 16) & 255;
                int g = (color >> 8) & 255;
                int b = color & 255;
                // Brightness is the integer mean of R, G and B, with alpha ignored.
                sum += (r + g + b) / 3;
                count++;
            }
            long avg = sum / count;
            if (avg > 16) {
                return row;
            }
        }
        // With no bright row, top gets height and bottom gets 0, so cropH is negative and
        // transform returns the original.
        return fromTop ? height : 0;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
