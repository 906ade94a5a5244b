/*
 * Static table from binding ids 0, 1 and 2 to their names, filled once when the class loads.
 */
package app.raldalix;

import android.util.SparseArray;

public abstract class BindingIds {
    public static final SparseArray ids = new SparseArray<>(3);

    static {
        ids.put(0, "_all");
        ids.put(1, "blurred");
        ids.put(2, "viewModel");
    }

    public BindingIds() {
    }

}
