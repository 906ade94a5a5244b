package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for Alipay's payment task (com.alipay.sdk.app), which no registry serves: only what
 * this app calls. It starts no payment, so it never shows a loading view.
 */
public class PayTask {
    public final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Hides the loading view; none is shown by this stand-in. */
    public void dismissLoading() {
    }
}
