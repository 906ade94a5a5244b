package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds downloaded_sub_item: a row of one downloaded video. It has no variables, so a pass only
 * clears the dirty flags; the screen or adapter fills the views.
 */
public final class DownloadedSubItemBinding extends binding.ItemBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public DownloadedSubItemBinding(DataBindingComponent bindingComponent, View root, ImageView actionView,
            ImageView checkView, ImageView coverView, TextView sizeView, TextView durationView,
            RelativeLayout durationLayout, TextView titleView) {
        super(bindingComponent, root, actionView, checkView, coverView, sizeView, durationView,
                durationLayout, titleView);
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
