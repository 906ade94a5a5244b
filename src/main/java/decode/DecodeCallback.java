package decode;

import android.graphics.ImageDecoder;
import android.util.Size;

import encode.DecodeOptions;

/**
 * Sizes an image while it decodes: when a target width and height are given, the image is scaled
 * to fit inside them, keeping its aspect ratio; it is never enlarged.
 */
public final class DecodeCallback implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public DecodeCallback(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        Size size = info.getSize();
        if (width <= 0 || height <= 0 || size.getWidth() <= 0 || size.getHeight() <= 0) {
            return;
        }
        float scale = Math.min(1f, Math.min(width / (float) size.getWidth(), height / (float) size.getHeight()));
        if (scale < 1f) {
            decoder.setTargetSize(Math.max(1, Math.round(size.getWidth() * scale)), Math.max(1, Math.round(size.getHeight() * scale)));
        }
    }
}
