/*
 * Replaces MMKV's native store under Robolectric with one static in-memory map: defaultMMKV hands
 * out a single MMKV object, and the shadowed encode and decode calls on any instance read and
 * write that same map. reset empties the map and drops the object between tests.
 */
package host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.HashMap;
import java.util.Map;

/**
 * The host's part for MMKV, whose store is native code built for Android devices only: under Robolectric its
 * default store keeps its values in memory, for the test's process, through MMKV's own public calls.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Values are stored boxed, by key alone: a key last written as a boolean reads back as the
     * default from decodeString, and the reverse.
     */
    private static final Map<String, Object> values = new HashMap<>();
    private static MMKV store;

    @Resetter
    public static void reset() {
        values.clear();
        store = null;
    }

    @Implementation
    protected static String initialize(Context context) {
        // Only builds the path under the app's files folder; nothing is created there.
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // Made on the first call through MMKV's constructor that takes a long, by reflection;
        // later calls get this same object until reset.
        if (store == null) store = ReflectionHelpers.callConstructor(MMKV.class, ClassParameter.from(long.class, 1L));
        return store;
    }

    @Implementation
    protected boolean encode(String key, boolean value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean encode(String key, String value) {
        values.put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        // A missing key, or one holding a String, gives defaultValue.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected String decodeString(String key) {
        // A missing key, or one holding a boolean, reads as null.
        return decodeString(key, null);
    }

    @Implementation
    protected void removeValueForKey(String key) {
        values.remove(key);
    }
}
