package org.eclipse.jetty.util;

import java.io.File;

/**
 * The app's small text and file helpers, kept under this name by their callers.
 */
public final class n_2 {
    private n_2() {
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
}
