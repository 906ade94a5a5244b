/*
 * Holds a table of characters treated as URL-safe and two environment checks: whether the app was
 * built debuggable, and whether JVM-wide HTTP proxy properties are set.
 */
package app.adapter2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.nio.charset.Charset;
import java.util.BitSet;

public abstract class HttpUtils {
    public static final BitSet urlSafeChars;

    static {
        Charset.forName("UTF-8");
        // Indexed by character code; bits are set only for ASCII letters, digits and + - _ . *.
        urlSafeChars = new BitSet(256);
        for (int i = 'a'; i <= 'z'; i++) urlSafeChars.set(i);
        for (int i = 'A'; i <= 'Z'; i++) urlSafeChars.set(i);
        for (int i = '0'; i <= '9'; i++) urlSafeChars.set(i);
        urlSafeChars.set('+');
        urlSafeChars.set('-');
        urlSafeChars.set('_');
        urlSafeChars.set('.');
        urlSafeChars.set('*');
    }

    public static boolean isDebuggable(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            // Any failure while reading the flags is reported as debuggable.
            return true;
        }
    }

    public static boolean hasSystemProxy() {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        // A missing port becomes -1 and so yields false; a non-numeric port throws
        // NumberFormatException.
        int portNum = Integer.parseInt(null != port ? port : "-1");
        return !TextUtils.isEmpty(host) && portNum != -1;
    }
}
