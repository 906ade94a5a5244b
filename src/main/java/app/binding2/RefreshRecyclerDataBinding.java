package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for a pull-to-refresh list: the fragments that host it set up the recycler and the
 * refresh layout. It binds no variable.
 */
public abstract class RefreshRecyclerDataBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerDataBinding(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        super((Object) bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
