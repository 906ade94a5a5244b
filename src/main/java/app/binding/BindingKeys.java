/*
 * A static table of binding ids and their variable names, filled once when the class loads.
 */
package app.binding;

import android.util.SparseArray;

public abstract class BindingKeys {

    public static final SparseArray names = new SparseArray(2);

    static {
        names.put(0, "_all");
        names.put(1, "viewModel");
    }
}
