/*
 * Abstract binding that holds a recycler view, a pull-to-refresh layout and a title view, handed
 * in by a subclass and fixed for the binding's lifetime.
 */
package user.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.common.views.TitleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TitleView titleView;

    public ActivityRecyclerBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleView titleView) {
        // Passes 0 as the local field count, so the base class tracks no observable fields for
        // this layout.
        super((Object) _bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }
}
