package image

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads the image at imgUrl into this view, showing placeholder while it loads and when the URL
 * is empty or fails.
 */
fun ImageView.loadImage(imgUrl: String, placeholder: Int) {
    Glide.with(this)
        .load(imgUrl.ifEmpty { null })
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
