package tbslog;

import android.content.Context;
import android.util.Log;

/** The web engine download's log: lines go to Android's log under the tag each caller gives. */
public final class DownloadLog {
    private static String defaultTag = "TbsLog";

    private DownloadLog() {
    }

    /** Gets the log ready for this app. */
    public static void init(Context context) {
    }

    /** Uses tag for this log's own lines from now on. */
    public static void attach(Context context, String tag) {
        if (tag != null) {
            defaultTag = tag;
        }
    }

    public static void info(String tag, String message) {
        Log.i(tag == null ? defaultTag : tag, String.valueOf(message));
    }
}
