package thumbnail;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Size;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the system's thumbnail of a media store image as a JPEG stream, at most 512 by 384 (the
 * largest size the thumbnail loader serves).
 */
public class ThumbnailStreamOpener {
    /** The opener made last. */
    public static volatile Object instance;

    public final ContentResolver resolver;

    public ThumbnailStreamOpener(ContentResolver resolver) {
        this.resolver = resolver;
        instance = this;
    }

    public InputStream open(Uri uri) throws IOException {
        Bitmap thumbnail = resolver.loadThumbnail(uri, new Size(512, 384), null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
