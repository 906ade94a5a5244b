/*
 * Defers one of three calls that each take a target and two arguments, picked by kind: kind 0 goes
 * to ARPlayerManager.dispatchReattachSurface with a Surface and a String, kind 1 to the inline
 * host's spinner sizing, and any other kind to the presentation's buffering spinner sync.
 */
package com.jaldavan.arplayer;

import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;

public final class PlayerActionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;

    /**
     * All three references stay untyped until run, so their casts there throw ClassCastException
     * if they do not match kind.
     */
    public PlayerActionTask(Object target, Object arg1, int kind, Object arg2) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ARPlayerManager.dispatchReattachSurface((ARPlayerManager) target, (Surface) arg1, (String) arg2);
                return;
            case 1:
                ArGlassesInlineHost.syncSpinnerSize((ArGlassesInlineHost) target, (ProgressBar) arg1, (View) arg2);
                return;
            default:
                ArGlassesPresentation.invokeSyncBufferingSpinner((ArGlassesPresentation) target, (ProgressBar) arg1, (View) arg2);
                return;
        }
    }
}
