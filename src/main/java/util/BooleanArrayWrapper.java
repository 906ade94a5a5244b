package util;

import android.util.SparseBooleanArray;

/** A fixed set of int flags, built once from the keys of a SparseBooleanArray. */
public final class BooleanArrayWrapper {
    public final SparseBooleanArray flags;

    public BooleanArrayWrapper(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
