package com.tencent.smtt.sdk;

import com.jaldavan.user.ECertificationActivity;

import listener.RefreshListener;
import listener.UploadCallback;

/**
 * One of the app's own small merged callback classes, left under the X5 package
 * (com.tencent.smtt.sdk) by its callers, which only create it and hand it on as a listener that
 * needs nothing from it.
 */
public final class c implements RefreshListener, UploadCallback {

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

    /** As the enterprise certification's licence upload callback: its address, kept for the form. */
    @Override
    public void onUploaded(String url) {
        ECertificationActivity.certificatePath = url;
    }
}
