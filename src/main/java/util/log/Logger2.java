/*
 * Routes a message to android.util.Log under the fixed tag "TAG", picking the level from a
 * lowercase char: 'e', 'w', 'd', 'i' map to error, warn, debug, info, and any other char,
 * uppercase included, logs as verbose.
 */
package util.log;

import android.util.Log;

import java.text.SimpleDateFormat;

public abstract class Logger2 {
    public static final int DEFAULT_LEVEL;
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static final SimpleDateFormat logFileFormatter = new SimpleDateFormat("yyyy-MM-dd");

    public static void log(String msg, char level) {
        if ('e' == level) {
            Log.e("TAG", msg, null);
        } else if ('w' == level) {
            Log.w("TAG", msg, null);
        } else if ('d' == level) {
            Log.d("TAG", msg, null);
        } else if ('i' == level) {
            Log.i("TAG", msg, null);
        } else {
            Log.v("TAG", msg, null);
        }
    }

    static {
        DEFAULT_LEVEL = 0;
    }
}
