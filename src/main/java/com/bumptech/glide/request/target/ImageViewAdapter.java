package com.bumptech.glide.request.target;

import android.widget.ImageView;

/**
 * The image view that a loaded picture goes into, as the app's transitions see it: they read its
 * drawable and set the new one on it (b).
 */
public class ImageViewAdapter {

    public final ImageView b;

    public ImageViewAdapter(ImageView view) {
        this.b = view;
    }
}
