package utils;

import java.lang.reflect.Method;

/** Reflection handles looked up once and kept. */
public final class AppUtils {
    /** ActivityThread.currentApplication, once OpenIdHelper has looked it up. */
    public static volatile Method reflectMethod;

    private AppUtils() {
    }
}
