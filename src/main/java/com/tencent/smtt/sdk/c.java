package com.tencent.smtt.sdk;

import listener.RefreshListener;

/**
 * One of the app's own small merged callback classes, left under the X5 package
 * (com.tencent.smtt.sdk) by its callers, which only create it and hand it on as a listener that
 * needs nothing from it.
 */
public final class c implements RefreshListener {

    public c() {
    }

    /** As the collect page's list listener: that list is loaded whole, so a refresh loads nothing. */
    @Override
    public void onRefresh() {
    }

    /** Nor is there a next page to load. */
    @Override
    public void loadMore() {
    }
}
