package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;

/**
 * Binds activity_downloaded_list: one album's downloaded videos. It has no variables, so a pass
 * only clears the dirty flags; the screen or adapter fills the views.
 */
public final class ActivityDownloadedListBinding extends binding.DownloadedBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long mDirtyFlags = -1L;

    public ActivityDownloadedListBinding(DataBindingComponent bindingComponent, View root,
            RelativeLayout contentLayout, RecyclerView recyclerView, FrameLayout emptyLayout,
            LinearLayout navButton, ProgressBar progressBar, TitleView titleView, TextView editButton,
            TextView sizeText, TextView deleteButton) {
        super(bindingComponent, root, contentLayout, recyclerView, emptyLayout, navButton, progressBar,
                titleView, editButton, sizeText, deleteButton);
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
