package binding;

import android.util.SparseArray;

/**
 * Binding variable names by id for the base module. It owns no binding layout, so only id 0,
 * "_all" (every property at once), is known here.
 */
public abstract class BrIdMap {
    public static final SparseArray<String> names = new SparseArray<>(1);

    static {
        names.put(0, "_all");
    }
}
