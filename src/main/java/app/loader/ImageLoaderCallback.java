package app.loader;

import android.content.res.Resources;

import java.io.IOException;

/** Opens a raw resource as the data a loader hands on, and closes that data again. */
public interface ImageLoaderCallback {
    Object openRawResource(Resources resources, int id, Resources.Theme theme);

    void closeStream(Object data) throws IOException;

    /** The class of what openRawResource returns. */
    Class getStreamType();
}
