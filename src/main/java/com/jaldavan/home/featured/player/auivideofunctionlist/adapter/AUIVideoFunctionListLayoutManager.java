/*
 * Lays out the video list vertically with page-style snapping and reports each newly settled page.
 * The constructor creates a PagerSnapHelper. onAttachedToWindow binds it, plus two listeners built
 * with this manager, to the RecyclerView. onScrollStateChanged then uses lastSnapPosition,
 * pendingState and listener to decide whether to call listener.onItemBound.
 */
package com.jaldavan.home.featured.player.auivideofunctionlist.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import listener.ChildAttachListener;
import listener.ScrollListener;

import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

/**
 * 视频列表纵向分页布局 LayoutManager
 */
public class AUIVideoFunctionListLayoutManager extends LinearLayoutManager {

    public final PagerSnapHelper snapHelper;
    /**
     * Starts at -1, so the first settled page, including position 0, counts as new.
     */
    public int lastSnapPosition = -1;
    public int pendingState;
    public AUIVideoFunctionListView listener;

    public AUIVideoFunctionListLayoutManager(Context context) {
        super(context, VERTICAL, false);
        snapHelper = new PagerSnapHelper();
        OrientationHelper.createOrientationHelper(this, VERTICAL);
    }

    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        // Lays out a fixed 200 extra pixels beyond the viewport, so neighbouring pages are
        // prepared before they scroll in.
        return 200;
    }

    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        if (view != null) {
            snapHelper.attachToRecyclerView(view);
            view.addOnChildAttachStateChangeListener(new ChildAttachListener(this));
            view.addOnScrollListener(new ScrollListener(this));
        }
    }

    @Override
    public final void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || listener == null) {
            return;
        }
        View view = snapHelper.findSnapView(this);
        if (view == null) {
            return;
        }
        // 停止滑动后，吸附项即首个可见项且与上次不同时才通知
        int pos = findFirstVisibleItemPosition();
        int next = getPosition(view);
        // Example: a fling settles on item 3, item 3 is first visible, lastSnapPosition is 2 and
        // pendingState is idle, so item 3 is reported; a later settle on 3 is dropped.
        if (pos != next || lastSnapPosition == next || pendingState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        lastSnapPosition = next;
        listener.onItemBound(next);
    }
}
