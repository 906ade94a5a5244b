package resource;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** How the app's loaded images are fitted to their views: scaled to fill, then cropped centred. */
public final class ImageTransformation extends CenterCrop {
}
