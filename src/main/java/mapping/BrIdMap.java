package mapping;

import android.util.SparseArray;

/**
 * Binding variable names by id for the main module. Its layouts declare no variable, so only id
 * 0, "_all" (every property at once), is known here.
 */
public abstract class BrIdMap {
    public static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
        sKeys.put(0, "_all");
    }
}
