/*
 * Runnable that calls one of two static JzvdCustom methods on the stored instance; the action code
 * passed to the constructor decides which one.
 */
package com.jaldavan.common.bean;

public final class JzvdActionRunnable implements Runnable {
    public final int action;
    public final JzvdCustom custom;

    public JzvdActionRunnable(JzvdCustom jzvdCustom, int i) {
        this.action = i;
        this.custom = jzvdCustom;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                JzvdCustom.forwardFlatPreviewCrop(this.custom);
                return;
            // Every action code other than 0 ends up here.
            default:
                JzvdCustom.forwardHideControls(this.custom);
                return;
        }
    }
}
