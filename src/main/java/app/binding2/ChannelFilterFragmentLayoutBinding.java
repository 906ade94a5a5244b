package app.binding2;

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

    public ChannelFilterFragmentLayoutBinding(DataBindingComponent bindingComponent, View root,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView1, RecyclerView recyclerView2,
            TitleBar titleBar) {
        super(bindingComponent, root, titleBar, recyclerView2, recyclerView1, refreshLayout);
    }
}
