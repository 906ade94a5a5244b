/*
 * Home feed list adapter that registers card providers, maps each view model class to an item
 * type, and records item exposure. When a row's view is attached to the window, onHolderAttached
 * stores an ExpItem with its position and view, plus a start time if enough of the row is on
 * screen. onHolderDetached later drops the matching ExpItem from exposedItems and stamps an end
 * time on matching entries in exposureRecords. Binding each row also lets the lazily created
 * load-more helper check whether to fetch the next page.
 */
package home.feed;

import base.BaseAdapter;

import app.album.adapter.VideoCollectAdFreeBinder;
import app.cards.MultiCardProvider;
import app.dispatch.MultiTypeDispatcher;
import app.home.videocard.VideoCardProvider;
import app.loadmore.ItemTypeProvider;
import app.loadmore.LoadMoreHelper;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.ExpItem;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;
import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;
import com.tencent.smtt.sdk.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeExposureAdapter extends BaseAdapter implements ItemTypeProvider {
    public final ArrayList<ExpItem<BaseCustomViewModel>> exposedItems = new ArrayList<>();
    public final ArrayList<ExpItem<BaseCustomViewModel>> exposureRecords = new ArrayList<>();
    /**
     * A row counts as visible when its on-screen height is at least this fraction of its measured
     * height.
     */
    public final float visibleRatio = 0.1f;                 //可见比例
    public String pageSource = "home";
    private LoadMoreHelper loadMoreHelper;

    /** The list's load-more footer state, made on first use; a screen sets its listener. */
    public LoadMoreHelper getLoadMoreHelper() {
        if (loadMoreHelper == null) {
            loadMoreHelper = new LoadMoreHelper(this);
        }
        return loadMoreHelper;
    }

    /** Binding a row near the end asks the load-more helper for the next page. */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        getLoadMoreHelper().checkLoadMore(position);
    }

    public HomeExposureAdapter() {
        addItemProvider(new MultiCardProvider(12));
        addItemProvider(new MultiCardProvider(10));
        addItemProvider(new MultiCardProvider(11));
        VideoCollectAdFreeBinder binder = new VideoCollectAdFreeBinder(1);
        binder.payload = new MultiTypeDispatcher(27, HomeExposureAdapter.this);
        addItemProvider(binder);
        VideoCardProvider provider = new VideoCardProvider();
        // The pageSource initializer runs before this constructor body, so the provider gets
        // "home"; reassigning pageSource later does not change the provider's listKey.
        provider.listKey = pageSource;
        provider.webView = new c();
        addItemProvider(provider);
    }

    @Override
    public int getItemType(int position, List items) {
        // The first matching class wins; a view model that matches none of these yields -1.
        if (items.get(position) instanceof TitleViewModel) {
            return 2;
        } else if (items.get(position) instanceof FollowCardViewModel) {
            return 3;
        } else if (items.get(position) instanceof SingleTitleViewModel) {
            return 4;
        } else if (items.get(position) instanceof VideoCardViewModel) {
            return 5;
        } else if (items.get(position) instanceof AdFreeViewModel) {
            return 10;
        }
        return -1;
    }

    @Override
    public void onHolderDetached(final BaseViewHolder holder) {
        super.onHolderDetached(holder);
        // Positions past the end of the data list are ignored, matching the same check in
        // onHolderAttached.
        if (holder.getAdapterPosition() > data.size() - 1) {
            return;
        }
        Iterator<ExpItem<BaseCustomViewModel>> iterator = exposedItems.iterator();
        ExpItem<BaseCustomViewModel> expItem;
        while (iterator.hasNext()) {
            expItem = iterator.next();
            // A record matches only when both the position and the very same item view agree, so a
            // record for this view at another position is not removed.
            if (holder.getAdapterPosition() == expItem.position
                    && holder.itemView == expItem.itemView) {
                iterator.remove();
            }
            for (ExpItem<BaseCustomViewModel> item : exposureRecords) {
                if (holder.getAdapterPosition() == item.position && item.itemView == holder.itemView) {
                    item.endTime = System.currentTimeMillis();
                }
            }
            super.onHolderDetached(holder);
        }
    }


    /**
     * 记录曝光行为，,holder 需要给定item view根节点
     */
    @Override
    public void onHolderAttached(final BaseViewHolder holder) {
        super.onHolderAttached(holder);
        // NO_POSITION means the holder has no adapter position yet, and positions past the data
        // list have no view model, so neither case is recorded.
        if (holder.getAdapterPosition() == RecyclerView.NO_POSITION
                || holder.getAdapterPosition() > data.size() - 1) {
            return;
        }
        ExpItem<BaseCustomViewModel> expItem = new ExpItem<>();
        expItem.itemView = holder.itemView;
        expItem.position = holder.getAdapterPosition();
        if (data != null) {
            // Only video cards carry their view model in the record; other rows keep just their
            // position and view.
            BaseCustomViewModel item = (BaseCustomViewModel) data.get(holder.getAdapterPosition());
            if (item instanceof VideoCardViewModel) {
                expItem.data = (VideoCardViewModel) item;
            }
        }

        boolean visible = false;
        if (expItem.itemView != null) {
            Rect globalVisibleRect = new Rect();
            // For example, a 400 px row with 40 px visible meets the 0.1 ratio and gets a start
            // time; with 39 px visible, startTime keeps its default, but the record is still
            // added.
            if (expItem.itemView.getGlobalVisibleRect(globalVisibleRect)
                    && globalVisibleRect.height() >= expItem.itemView.getMeasuredHeight() * visibleRatio) {
                visible = true;
            }
        }
        if (visible) {
            expItem.startTime = System.currentTimeMillis(); //设置曝光行为开始时间
        }
        exposedItems.add(expItem);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Window attach and detach are routed to the exposure hooks, so the records follow what
        // RecyclerView actually shows.
        onHolderAttached((BaseViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        onHolderDetached((BaseViewHolder) holder);
    }


}
