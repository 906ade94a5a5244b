/*
 * Filled once at class load; any other id looks up as null.
 */
package ui.binding;

import android.util.SparseArray;

/**
 * 绑定变量id与其名称的映射关系
 */
public abstract class BindingKeys {

    public static final SparseArray keys = new SparseArray(2);

    static {
        keys.put(0, "_all");
        keys.put(1, "viewModel");
    }
}
