/*
 * Linear layout manager whose smooth scrolls use CenterSmoothScroller instead of the default
 * scroller; the four-argument constructor lets it be declared from XML attributes.
 */
package com.jaldavan.home.featured.player.auivideolistcommon.view;

import app.collect.detail.CenterSmoothScroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView view, RecyclerView.State state, int position) {
        // A new scroller is built on each call, since a SmoothScroller targets one position for a
        // single scroll.
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(view.getContext(), 1);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
