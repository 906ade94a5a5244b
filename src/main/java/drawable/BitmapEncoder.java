/*
 * Compresses the resource's bitmap into the given file and reports success as a boolean.
 */
package drawable;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import encode.DecodeOptions;

/** Writes a bitmap to the disk cache: PNG when it has transparency, else JPEG at quality 90. */
public final class BitmapEncoder {
    private static final String TAG = "BitmapEncoder";

    public boolean encode(BitmapResource resource, File file, DecodeOptions options) {
        Bitmap bitmap = resource.get();
        Bitmap.CompressFormat format = bitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        // Try-with-resources closes the stream whether compress succeeds, returns false or throws.
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 90, out);
        } catch (IOException e) {
            Log.d(TAG, "Failed to encode bitmap", e);
            // An I/O failure returns false, like a failed compress, so callers see both the same
            // way.
            return false;
        }
    }
}
