package app.bitmap;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/** Scales an image to fill the view and crops the overflow, keeping the centre (Glide's CenterCrop). */
public class CenterCropTransformation extends CenterCrop {
}
