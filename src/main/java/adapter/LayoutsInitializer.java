package adapter;

import android.util.SparseIntArray;

import kotlin.jvm.functions.Function0;

/** Creates the empty view-type to layout map of a multi-row adapter, on first use. */
public final class LayoutsInitializer implements Function0<SparseIntArray> {
    public static final LayoutsInitializer INSTANCE = new LayoutsInitializer();

    private LayoutsInitializer() {
    }

    @Override
    public SparseIntArray invoke() {
        return new SparseIntArray();
    }
}
