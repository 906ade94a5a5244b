package binding;

import android.util.SparseArray;

/**
 * Binding variable names by id for the download library module. It owns no binding layout, so
 * only id 0, "_all" (every property at once), is known here.
 */
public abstract class BrLookup {
    public static final SparseArray<String> keys = new SparseArray<>(1);

    static {
        keys.put(0, "_all");
    }
}
