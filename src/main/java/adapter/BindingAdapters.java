package adapter;

import android.widget.ImageView;

import app.util7.Helpers;

/**
 * The image adapters of the user module's bindings. They are app.util7.Helpers' loaders under
 * the name these bindings call, so each hands on to the loader of the same name.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Loads url into view with rounded corners and the default placeholder. */
    public static void loadRoundedImage(ImageView view, String url) {
        Helpers.loadRoundedImage(view, url);
    }

    /** Loads url into view cropped to its aspect, or shows the placeholder when there is none. */
    public static void loadCroppedImage(ImageView view, String url) {
        Helpers.loadCroppedImage(view, url);
    }

    /** Loads url into view, centre-cropped; an empty url leaves the view as it is. */
    public static void loadImage(ImageView view, String url) {
        Helpers.loadImage(view, url);
    }
}
