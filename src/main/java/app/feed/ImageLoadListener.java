/*
 * Glide request listener that gives a failing URL one extra attempt per ImageView. Success is left
 * to Glide. On the first failure for a URL it marks the view with that URL and posts an EventTask
 * carrying the view, the URL, the number 2 and a RequestOptionsHelper. A repeated failure for the
 * same URL falls back to Glide's own failure handling.
 */
package app.feed;

import android.widget.ImageView;

import app.audio.EventTask;
import app.image.RequestOptionsHelper;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageLoadListener implements RequestListener {
    public final RequestOptionsHelper callback;
    public final ImageView imageView;
    public final String imageUrl;

    public ImageLoadListener(ImageView imageView, String imageUrl, RequestOptionsHelper callback) {
        this.imageView = imageView;
        this.imageUrl = imageUrl;
        this.callback = callback;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Returning false lets Glide deliver the image to its target as usual.
        return false;
    }

    @Override // com.bumptech.glide.request.RequestListener
    public final boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        // The view tag remembers the URL that already failed, so each URL is retried only once
        Object tag = this.imageView.getTag(2131362159);
        String str = this.imageUrl;
        if (tag != null && tag.equals(str)) {
            return false;
        }
        this.imageView.setTag(2131362159, str);
        ImageView imageView = this.imageView;
        imageView.post(new EventTask(imageView, str, 2, this.callback));
        // True tells Glide the failure is handled, so it skips its own error handling for the
        // target.
        return true;
    }
}
