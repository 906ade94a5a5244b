package util;

import android.webkit.MimeTypeMap;

/** Tells files apart by their names. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Whether path names a video file, going by the MIME type of its extension. */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        int dot = path.lastIndexOf('.');
        if (dot < 0) {
            return false;
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        return type != null && type.startsWith("video/");
    }
}
