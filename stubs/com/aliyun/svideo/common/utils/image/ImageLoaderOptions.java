package com.aliyun.svideo.common.utils.image;

/**
 * Stand-in for the Aliyun short-video kit's ImageLoaderOptions (com.aliyun.svideo.common.utils.image),
 * which no registry serves: how ImageLoaderImpl shows an image.
 */
public final class ImageLoaderOptions {

    final boolean crossFade;
    final boolean roundCorner;
    /** Drawable resource shown when loading fails; 0 for none. */
    final int errorResId;

    private ImageLoaderOptions(Builder builder) {
        this.crossFade = builder.crossFade;
        this.roundCorner = builder.roundCorner;
        this.errorResId = builder.errorResId;
    }

    public static final class Builder {
        private boolean crossFade;
        private boolean roundCorner;
        private int errorResId;

        /** Fades the image in over what was shown before. */
        public Builder crossFade() {
            crossFade = true;
            return this;
        }

        /** Crops the image to the view and rounds its corners. */
        public Builder roundCorner() {
            roundCorner = true;
            return this;
        }

        public Builder error(int drawableResId) {
            errorResId = drawableResId;
            return this;
        }

        public ImageLoaderOptions build() {
            return new ImageLoaderOptions(this);
        }
    }
}
