package androidx.fragment.app;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

/**
 * The app's small shared helpers, kept under this name by its callers.
 */
public abstract class AppHelpers {

    /** A new map holding the one entry key to value, e.g. an analytics event's parameters. */
    public static HashMap n(String key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    /** A new map holding two entries, key1 to value1 and key2 to value2. */
    public static HashMap o(String key1, Object value1, String key2, Object value2) {
        HashMap map = new HashMap();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    /** Opens the screen that ARouter registers under path. */
    public static void x(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /** Puts two layout tags into a binding mapper's table: key1 to layout id1, key2 to layout id2. */
    public static void C(int id1, HashMap map, String key1, int id2, String key2) {
        map.put(key1, id1);
        map.put(key2, id2);
    }

    /** Appends a, b and c to sb, in order, and returns its whole text. */
    public static String k(String a, String b, String c, StringBuilder sb) {
        sb.append(a);
        sb.append(b);
        sb.append(c);
        return sb.toString();
    }

    /** prefix followed by value's decimal text. */
    public static String g(long value, String prefix) {
        return prefix + value;
    }

    /** One hash step: (start plus text's hash) times multiplier, e.g. 527 and 31 for a key field. */
    public static int c(int start, int multiplier, String text) {
        return (text.hashCode() + start) * multiplier;
    }

    /** prefix, then value's text, then suffix, e.g. "File " + file + " exists". */
    public static String j(String prefix, Object value, String suffix) {
        return prefix + value + suffix;
    }
}
