package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binds ranklist_fragment_layout: a page of the rank list, a refreshable list. It has no
 * variables, so a pass only clears the dirty flags; the screen fills the views.
 */
public final class RanklistFragmentLayoutBinding extends ViewlessBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RanklistFragmentLayoutBinding(View root, DataBindingComponent bindingComponent,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
