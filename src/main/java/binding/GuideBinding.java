package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds main_activity_guide: the first-run guide's banner pages under a header view. It has no
 * variables; the screen fills the views itself.
 */
public final class GuideBinding extends ViewDataBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final View headerView;

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public GuideBinding(DataBindingComponent component, View root, View headerView) {
        super(component, root, 0);
        this.headerView = headerView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
