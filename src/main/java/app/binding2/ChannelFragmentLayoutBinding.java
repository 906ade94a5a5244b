package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds channel_fragment_layout: a channel page, a refreshable list. It has no variables, so a
 * pass only clears the dirty flags; the screen fills the views.
 */
public final class ChannelFragmentLayoutBinding extends ViewlessBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public ChannelFragmentLayoutBinding(View root, DataBindingComponent bindingComponent,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
