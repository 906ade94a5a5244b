package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds channel_filter_fragment_layout: the film filter screen, its channel rows over the
 * refreshable film list. It has no variables, so a pass only clears the dirty flags; the screen
 * fills the views.
 */
public final class ChannelFilterFragmentLayoutBinding extends FilmFilterBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public ChannelFilterFragmentLayoutBinding(DataBindingComponent bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView1, RecyclerView recyclerView2,
            TitleBar titleBar) {
        super(bindingComponent, root, titleBar, recyclerView2, recyclerView1, refreshLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
            dirtyFlags = 0L;
        }
    }
}
