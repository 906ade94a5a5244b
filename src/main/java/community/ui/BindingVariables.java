/*
 * A static table of variable names keyed by integer id, filled once at class load.
 */
package community.ui;

import android.util.SparseArray;

public abstract class BindingVariables {
    public static final SparseArray variables = new SparseArray(2);

    static {
        variables.put(0, "_all");
        variables.put(1, "viewModel");
    }
}
