/*
 * Routes RecyclerView smooth-scroll requests through an AutoSmoothScroller that is built with this
 * layout manager, instead of through LinearLayoutManager's default scroller.
 */
package com.jaldavan.common.recyclerview;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import scroller.AutoSmoothScroller;

public class AutoLayoutManager extends LinearLayoutManager {
    public final Context context;
    public AutoLayoutManager(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The scroller is built from the RecyclerView's context, not from the stored context
        // field. The target must be set before startSmoothScroll so the scroll knows which item to
        // stop at.
        AutoSmoothScroller smoothScroller =
                new AutoSmoothScroller(this, recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
