package config;

import android.content.Context;

import java.io.File;

/** Where the player SDKs keep their caches. */
public final class SdkConfig {
    private SdkConfig() {
    }

    /** The app's external cache folder when storage is mounted, else its internal one; made if missing. */
    public static String getCacheDirPath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getPath();
    }
}
