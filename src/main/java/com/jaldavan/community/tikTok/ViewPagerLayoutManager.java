/*
 * A LinearLayoutManager that shows one card at a time through a PagerSnapHelper. When scrolling
 * settles on a new page, it starts that card's Jzvd player. ActivityTikTok assigns snapHelper,
 * attachListener and pageListener. When idle, the manager compares the snapped adapter position
 * with ActivityTikTok.mCurrentPosition and stores the new one.
 */
package com.jaldavan.community.tikTok;

import app.tiktok.ui.PlayerAttachStateListener;

import app.adapter2.TypedHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public PagerSnapHelper snapHelper;
    public TypedHolder pageListener;
    public PlayerAttachStateListener attachListener;
    /**
     * The last dy or dx handed to a scroll, signed by direction and overwritten on every scroll
     * step.
     */
    public int scrollDelta;
    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
    @Override
    public final void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Both fields must be assigned before the RecyclerView attaches to a window, or these
        // calls throw NullPointerException.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public final void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                View viewIdle = snapHelper.findSnapView(this);
                int positionIdle = viewIdle == null ? RecyclerView.NO_POSITION : getPosition(viewIdle);
                // Acts only while exactly one child is laid out; while two pages are partly on
                // screen, nothing is started.
                if (pageListener != null && getChildCount() == 1) {
                    getItemCount();
                    ActivityTikTok activity = (ActivityTikTok) pageListener.target;
                    // start the snapped video only when the page actually changed
                    if (activity.mCurrentPosition != positionIdle) {
                        ViewGroup list = activity.recyclerView;
                        // The snapped page is the one that plays (positionIdle is its adapter
                        // position, not a child index); the page that left was released as it detached.
                        if (list != null && viewIdle != null) {
                            // The cast throws if the view with that ID is another Jzvd type; a
                            // missing view gives null and is skipped.
                            Jzvd jzvd = (JzvdStdTikTok) viewIdle.findViewById(2131363419);
                            if (jzvd != null) {
                                jzvd.startVideoAfterPreloading();
                            }
                        }
                        // With the position stored, a later idle on the same page (for example 4
                        // after 4) starts nothing, while 4 after 3 starts page 4.
                        activity.mCurrentPosition = positionIdle;
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                View viewDragging = snapHelper.findSnapView(this);
                int positionDragging = viewDragging == null ? RecyclerView.NO_POSITION : getPosition(viewDragging);
                // 正在拖拽
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                View viewSETTLING = snapHelper.findSnapView(this);
                int positionSETTLING = viewSETTLING == null ? RecyclerView.NO_POSITION : getPosition(viewSETTLING);
                // 正在被外部拖拽,一般为程序拖拽
                break;
            default:
                break;
        }
    }

    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Records the requested delta; the superclass returns the distance actually consumed,
        // which can be smaller at the list ends.
        scrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        scrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

}
