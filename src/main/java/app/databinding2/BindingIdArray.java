/*
 * Maps binding variable ids 0 and 1 to the names "_all" and "viewModel".
 */
package app.databinding2;

import android.util.SparseArray;

public abstract class BindingIdArray {
    public static final SparseArray ids = new SparseArray(2);

    static {
        ids.put(0, "_all");
        ids.put(1, "viewModel");
    }
}
