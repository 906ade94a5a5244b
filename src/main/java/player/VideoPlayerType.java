package player;

import android.content.SharedPreferences;

import java.lang.reflect.Method;

/** SharedPreferences.Editor's apply, looked up once; null where the editor has none, so callers commit instead. */
public final class VideoPlayerType {
    public static final Method applyMethod = findApply();

    private VideoPlayerType() {
    }

    private static Method findApply() {
        try {
            return SharedPreferences.Editor.class.getMethod("apply");
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
