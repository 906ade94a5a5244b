package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Binds downloading_item: a row of a download in progress. It has no variables, so a pass only
 * clears the dirty flags; the screen or adapter fills the views.
 */
public final class DownloadingItemBinding extends downloadbinding.DownloadItemBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public DownloadingItemBinding(DataBindingComponent bindingComponent, View root, ImageView statusIcon,
            TextView retryView, ImageView checkView, ImageView coverView, LinearLayout actionLayout,
            ProgressBar progressBar, TextView progressTextView, TextView sizeView, TextView subtitleView,
            TextView statusView, TextView titleView) {
        super(bindingComponent, root, statusIcon, retryView, checkView, coverView, actionLayout, progressBar,
                progressTextView, sizeView, subtitleView, statusView, titleView);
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
