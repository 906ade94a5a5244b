package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds main_activity_featured_collect: a frame that hosts the featured collection's page. It has
 * no variables; the screen fills the frame itself.
 */
public final class FeaturedCollectBinding extends ViewDataBinding {
    public final FrameLayout mboundView0;

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public FeaturedCollectBinding(DataBindingComponent component, View root, FrameLayout contentFrame) {
        super(component, root, 0);
        this.mboundView0 = contentFrame;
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
