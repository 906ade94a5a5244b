package com.aliyun.svideo.common.utils.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * Stand-in for the Aliyun short-video kit's ImageLoaderImpl (com.aliyun.svideo.common.utils.image),
 * which no registry serves: only what this app calls. It hands the loading on to Glide.
 */
public final class ImageLoaderImpl {

    /** Corner radius for roundCorner, in dp. */
    private static final int CORNER_RADIUS_DP = 4;

    private RequestBuilder<Drawable> request;

    /** Sets up the load of url; into(view) starts it. */
    public ImageLoaderImpl loadImage(Context context, String url, ImageLoaderOptions options) {
        RequestBuilder<Drawable> builder = Glide.with(context).load(url);
        if (options.crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        if (options.roundCorner) {
            int radius = Math.round(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
            builder = builder.transform(new CenterCrop(), new RoundedCorners(Math.max(1, radius)));
        }
        if (options.errorResId != 0) {
            builder = builder.error(options.errorResId);
        }
        request = builder;
        return this;
    }

    public void into(ImageView view) {
        if (request != null) {
            request.into(view);
        }
    }
}
