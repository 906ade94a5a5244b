package app.dispatch;

import java.util.concurrent.ConcurrentHashMap;

import filedownload.TaskService;

/**
 * Carries a target for the role chosen by kind. The shared instance keeps the latest value of
 * each app-wide flag, such as the user's click on a privacy link, for the running process.
 */
public final class MultiTypeDispatcher {
    private static MultiTypeDispatcher instance;

    public final int kind;
    public final Object target;
    /** The same target, under the name the download and album code reads it by. */
    public final Object payload;

    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public MultiTypeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.payload = target;
    }

    public static synchronized MultiTypeDispatcher getInstance() {
        if (instance == null) {
            instance = new MultiTypeDispatcher(0, null);
        }
        return instance;
    }

    /** A null key or value is skipped; a later put under the same key replaces the value. */
    public void putValue(String key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }

    /** Lets go of the download service that the target holds, once it has nothing left to run. */
    public void release() {
        if (target instanceof TaskService) {
            ((TaskService) target).release();
        }
    }
}
