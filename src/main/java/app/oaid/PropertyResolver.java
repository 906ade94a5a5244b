package app.oaid;

import java.lang.reflect.Method;

/** Reads a system property through android.os.SystemProperties, which apps reach only by reflection. */
public final class PropertyResolver {
    private PropertyResolver() {
    }

    /** The property's value, or null when it can't be read. */
    public static String getSystemProperty(String name) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, name);
        } catch (Throwable th) {
            return null;
        }
    }
}
