package app.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;

/** Two image transformations applied one after the other, as one (Glide's MultiTransformation). */
public class CombinedTransformation extends MultiTransformation<Bitmap> {
    public CombinedTransformation(Transformation<Bitmap> first, Transformation<Bitmap> second) {
        super(first, second);
    }
}
