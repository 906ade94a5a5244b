package org.eclipse.jetty.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The app's small text and file helpers, kept under this name by their callers.
 */
public final class TextFileUtil {
    /** Free bytes that a web core download needs on the app's data storage. */
    private static final long DOWNLOAD_ROOM = 50L * 1024 * 1024;

    private TextFileUtil() {
    }

    /** True when the app's data storage has room for a web core download. */
    public static boolean p(Context context) {
        return context.getFilesDir().getUsableSpace() > DOWNLOAD_ROOM;
    }

    /** True when text is null or empty. */
    public static boolean m(String text) {
        return text == null || text.length() == 0;
    }

    /** True when text holds at least one character. */
    public static boolean r(String text) {
        return !m(text);
    }

    /** Deletes what dir holds, and dir itself too when deleteDir is true. */
    public static void g(File dir, boolean deleteDir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    g(child, true);
                } else {
                    child.delete();
                }
            }
        }
        if (deleteDir) {
            dir.delete();
        }
    }

    /** Notes a video left to its own platform (an official source), which the app doesn't cache. */
    public static void z(String url) {
        Log.i("TextFileUtil", "official source, not cached: " + url);
    }
}
