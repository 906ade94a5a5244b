package app.image;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

/** Glide's request options, with the app's shortcuts for transformations. */
public class RequestOptionsHelper extends RequestOptions {

    /** New options that apply this transformation (required: a load that can't apply it fails). */
    public static RequestOptionsHelper withTransform(Transformation<Bitmap> transformation) {
        return (RequestOptionsHelper) new RequestOptionsHelper().transform(transformation);
    }

    /** Applies this transformation; required false lets loads of types it can't handle go on without it. */
    public RequestOptionsHelper transform(Transformation<Bitmap> transformation, boolean required) {
        return (RequestOptionsHelper) (required ? transform(transformation) : optionalTransform(transformation));
    }
}
