package com.yuyh.library.imgsel.common;

import android.content.Context;
import android.widget.ImageView;

/** Stand-in for ImgSel's ImageLoader (com.yuyh.library.imgsel), which no registry serves: the hook that shows one image path in a view. */
public interface ImageLoader {

    void displayImage(Context context, String path, ImageView imageView);
}
