/*
 * Applies an int seek-fill value to a view as a deferred Runnable, routed by kind to the inline
 * host's helper for 0 and to the presentation's helper for any other kind.
 */
package com.jaldavan.arplayer;

import android.view.View;

public final class ViewIntTask implements Runnable {
    public final int kind;
    public final View view;
    public final int value;

    public ViewIntTask(View view, int value, int kind) {
        this.kind = kind;
        this.view = view;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ArGlassesInlineHost.applySeekFillNow(view, value);
                return;
            default:
                ArGlassesPresentation.invokeApplySeekFill(view, value);
                return;
        }
    }
}
