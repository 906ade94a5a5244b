/*
 * Base FrameLayout for video list screens that is its own LifecycleOwner. Its LifecycleRegistry
 * reaches CREATED on attach, gets START and RESUME when the window becomes visible, PAUSE and STOP
 * when it hides, and DESTROYED on detach. It holds a RecyclerView with a FeaturedVideoAdapter and
 * a custom layout manager, a SmartRefreshLayout, the VideoInfo list and the listeners set by
 * callers. Subclasses supply the view type. adapter, recyclerView, layoutManager and refreshLayout
 * must be set before the scrolling, refresh and view-holder methods run.
 */
package app.videolist;

import functionlist.FunctionListCallback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.home.featured.player.auivideofunctionlist.adapter.AUIVideoFunctionListLayoutManager;
import com.jaldavan.home.featured.player.auivideolistcommon.AUIVideoListViewType;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import featured.player.holder.FeaturedVideoAdapter;
import featured.player.holder.FeaturedVideoHolder;

import app.media.handler.MultiTypeHandler;

import listener.ChildViewClickListener;
import listener.ItemViewClickListener;
import listener.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractVideoListView extends FrameLayout implements LifecycleOwner {

    public FeaturedVideoAdapter adapter;
    public View placeholderView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Also carries lastSnapPosition and the AUIVideoFunctionListView listener that scrollToIndex
     * notifies.
     */
    public AUIVideoFunctionListLayoutManager layoutManager;
    /** The list's items, in the order they are shown. */
    public final ArrayList<VideoInfo> dataList = new ArrayList<>();
    /**
     * Built with this view as owner; its state changes only in the attach, detach and
     * window-visibility callbacks below.
     */
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public boolean initialized = false;
    public RefreshListener refreshListener;
    public ItemViewClickListener itemViewClickListener;
    public ChildViewClickListener childViewClickListener;
    public MultiTypeHandler pageSelectListener;
    // Told when the function list is dismissed; none by default.
    public FunctionListCallback callback;

    public abstract AUIVideoListViewType getViewType();

    public FeaturedVideoAdapter getRecyclerViewAdapter() {return adapter;}

    /**
     * Returns -1 while no layout manager is set; callers treat -1 as "nothing visible".
     */
    public final int getFirstVisiblePosition() {
        if (layoutManager == null) return -1;
        return layoutManager.findFirstCompletelyVisibleItemPosition();
    }

    public AbstractVideoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching only reaches CREATED; STARTED and RESUMED wait for the window to become
        // visible.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Jumping straight to DESTROYED still makes the registry deliver the intermediate down
        // events to observers.
        lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
    }

    @Override
    public final void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Events go in pairs, so observers see START before RESUME and PAUSE before STOP.
        if (visibility == View.VISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        } else if (visibility == View.GONE || visibility == View.INVISIBLE) {
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public final void scrollToIndex(int index, boolean animated) {
        // Out-of-range indexes are ignored. Example: with 5 items, index 5 or -1 returns at once.
        if (index < 0 || index >= adapter.getItemCount()) return;
        int firstVisible = getFirstVisiblePosition();
        // Scrolls when the target differs from the first fully visible item, or when none is
        // known. Example: firstVisible 3 and index 3 does nothing, while index 5 scrolls.
        if (Math.abs(firstVisible - index) > 0 || firstVisible == -1) {
            if (animated) {
                recyclerView.smoothScrollToPosition(index);
            } else {
                // Only the instant path updates lastSnapPosition and sends the deselect and select
                // callbacks here.
                recyclerView.scrollToPosition(index);
                AUIVideoFunctionListLayoutManager manager = layoutManager;
                // scrollToPosition only requests a layout, so this still reads the snap position
                // from before the jump.
                int previous = manager.lastSnapPosition;
                // 通知旧位置取消选中、新位置被选中
                if (previous != index) {
                    AUIVideoFunctionListView previousView = manager.listener;
                    if (previousView != null) {
                        previousView.onPageReleased(previous);
                    }
                    // Stored between the two callbacks, so the released page is the old index and
                    // the bound page is the new one.
                    manager.lastSnapPosition = index;
                    AUIVideoFunctionListView selectedView = manager.listener;
                    if (selectedView != null) {
                        selectedView.onItemBound(index);
                    }
                }
            }
        }
    }

    /**
     * The listener setters only store their argument; each call replaces the earlier listener, and
     * null clears it.
     */
    public void setOnRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnItemViewClickListener(ItemViewClickListener listener) {
        this.itemViewClickListener = listener;
    }

    public void setOnPageSelectListener(MultiTypeHandler listener) {
        this.pageSelectListener = listener;
    }

    public void setOnChildViewClickListener(ChildViewClickListener listener) {
        this.childViewClickListener = listener;
    }

    /**
     * Both refresh switches forward to refreshLayout, which must be set first.
     */
    public void setEnableRefresh(boolean enabled) {
        refreshLayout.setEnableRefresh(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        refreshLayout.setEnableLoadMore(enabled);
    }

    /**
     * Returns the live list rather than a copy, so changes by callers affect the play-id lookups
     * below.
     */
    public List<VideoInfo> getDataList() {
        return dataList;
    }

    /**
     * Linear scan for the first item whose play id matches, or -1. With duplicate ids the earliest
     * wins, so ids [7, 9, 9] and playId 9 give 1.
     */
    public final int indexOfPlayId(int playId) {
        if (dataList == null || dataList.size() == 0) return -1;
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (playId == ((VideoInfo) dataList.get(i)).getPlayId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same scan as indexOfPlayId, but returns the item, or null when no id matches.
     */
    public final VideoInfo getVideoInfoByPlayId(int playId) {
        if (dataList == null || dataList.isEmpty()) return null;
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (playId == ((VideoInfo) dataList.get(i)).getPlayId()) {
                return (VideoInfo) dataList.get(i);
            }
        }
        return null;
    }

    public final boolean containsPlayId(int playId) {
        if (dataList == null || dataList.isEmpty()) return false;
        for (int i = 0, size = dataList.size(); i < size; i++) {
            if (playId == ((VideoInfo) dataList.get(i)).getPlayId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the holder by layout position, falling back to the layout manager's view at that
     * index. Returns null for -1, for positions with no attached view, and for holders that are
     * not FeaturedVideoHolder.
     */
    public final FeaturedVideoHolder getViewHolderAt(int index) {
        if (index == -1) return null;

        FeaturedVideoHolder videoHolder;
        // Returns null when no attached child currently sits at that layout position, such as
        // off-screen items.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(index);
        if (viewHolder == null) {
            View itemView = layoutManager.findViewByPosition(index);
            if (itemView == null) {
                return null;
            }

            viewHolder = recyclerView.getChildViewHolder(itemView);
            if (viewHolder == null) {
                return null;
            }

            if (viewHolder instanceof FeaturedVideoHolder) {
                videoHolder = (FeaturedVideoHolder) viewHolder;
            } else {
                return null;
            }
        } else {
            if (viewHolder instanceof FeaturedVideoHolder) {
                videoHolder = (FeaturedVideoHolder) viewHolder;
            } else {
                return null;
            }
        }
        return videoHolder;
    }
}
