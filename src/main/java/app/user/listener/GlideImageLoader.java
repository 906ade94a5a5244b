/*
 * Adapter that lets the image selector library display images through Glide, loading the given
 * path into the given ImageView using the supplied context.
 */
package app.user.listener;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.common.ImageLoader;

public final class GlideImageLoader implements ImageLoader {

    @Override
    public final void displayImage(Context context, String path, ImageView imageView) {
        //Glide 加载图片简单用法
        Glide.with(context).load(path).into(imageView);
    }
}
