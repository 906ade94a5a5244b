package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The film filter screen's binding as FilmFilterActivity reads it: the title bar, the channel row
 * list and the refreshable film list. ChannelFilterFragmentLayoutBinding builds it from
 * channel_filter_fragment_layout.
 */
public abstract class FilmFilterBinding extends ViewlessBinding {
    public final TitleBar titleBar;
    public final RecyclerView channelList;
    public final RecyclerView filmList;
    public final SmartRefreshLayout refreshLayout;

    protected FilmFilterBinding(DataBindingComponent bindingComponent, View root, TitleBar titleBar,
            RecyclerView channelList, RecyclerView filmList, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, 0);
        this.titleBar = titleBar;
        this.channelList = channelList;
        this.filmList = filmList;
        this.refreshLayout = refreshLayout;
    }
}
