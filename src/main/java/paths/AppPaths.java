package paths;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;

import java.io.File;

/**
 * Where the app keeps downloaded files (the upgrade APK among them): "download" under the app's
 * external files folder, or under its internal one when no external storage is mounted.
 */
public final class AppPaths {
    /** Absolute path of the download folder; set by init. */
    public static String rootDir;
    /**
     * Characters a file name may not hold, each as a regular expression (callers strip them with
     * replaceAll): \ / : * ? " < >.
     */
    public static final String[] unsafeNameParts = {"\\\\", "/", ":", "\\*", "\\?", "\"", "<", ">"};

    private AppPaths() {
    }

    public static void init() {
        if (rootDir != null) {
            return;
        }
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
    }
}
