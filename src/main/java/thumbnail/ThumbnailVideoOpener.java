package thumbnail;

import android.content.ContentResolver;

/** Opens the system's thumbnail of a media store video (a frame of it) as a JPEG stream. */
public final class ThumbnailVideoOpener extends ThumbnailStreamOpener {
    /** The video opener made last. */
    public static volatile Object instance;

    public ThumbnailVideoOpener(ContentResolver resolver) {
        super(resolver);
        instance = this;
    }
}
