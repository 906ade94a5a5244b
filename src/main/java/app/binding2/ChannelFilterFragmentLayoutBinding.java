package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds channel_filter_fragment_layout: the channel filter page, its filter rows over the
 * refreshable result list. It has no variables, so a pass only clears the dirty flags; the screen
 * fills the views.
 */
public final class ChannelFilterFragmentLayoutBinding extends ViewDataBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView1;
    public final RecyclerView recyclerView2;
    public final TitleBar titleBar;

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public ChannelFilterFragmentLayoutBinding(DataBindingComponent bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView1, RecyclerView recyclerView2,
            TitleBar titleBar) {
        super((Object) bindingComponent, root, 0);
        this.refreshLayout = refreshLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.titleBar = titleBar;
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
