/*
 * Packs an int value, a selector and a target object into a Runnable, so that a one-argument call
 * can be posted to a view or run later. The constructor takes the value first and the selector
 * second. run() switches on kind. Kind 0 hands the value to a SideSheetBehavior for the view in
 * its reference. Kind 1 scrolls a CollectDetailFragment's list, and kinds 2 to 5 forward the value
 * to static helpers of the font callback, JZMediaSystem and the two AR glasses classes. Any other
 * kind treats the value as an Android audio focus change for an exoplayer2 object. The target's
 * class must match the kind, or the cast throws ClassCastException.
 */
package app.sidesheet;

import android.media.AudioManager;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.jzvd.JZMediaSystem;

import com.jaldavan.arplayer.ArGlassesInlineHost;
import com.jaldavan.arplayer.ArGlassesPresentation;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import com.google.android.material.sidesheet.SideSheetBehavior;

import app.collect.detail.CollectDetailFragment;

public final class DeferredAction implements Runnable {
    public final int kind;

    public final Object rawParam;

    public final int v;

    /**
     * Argument order differs from field order: arg0 becomes v and arg1 becomes kind, so new
     * DeferredAction(state, 0, behavior) yields kind 0 with v equal to state.
     */
    public DeferredAction(int arg0, int arg1, Object target) {
        kind = arg1;
        rawParam = target;
        v = arg0;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) rawParam;
                // The behavior keeps its view only through the reference in o, so if that
                // reference has been cleared by the time this runs, the call to c is skipped and
                // nothing happens.
                View view = (View) sideSheetBehavior.o.get();
                if (view != null) {
                    sideSheetBehavior.c(
                            view,
                            v,
                            false);
                }
                return;
            case 1:
                CollectDetailFragment fragment = (CollectDetailFragment) rawParam;

                int targetPosition = v;
                // The position is checked against the adapter's count when the action runs, not
                // when it was built; with 10 items, v = 10 or -1 is dropped, while v = 9 scrolls
                // item 9 flush to the top edge (offset 0).
                if (targetPosition >= 0 && targetPosition < fragment.videoAdapter.getItemCount()) {
                    LinearLayoutManager lm = fragment.layoutManager;
                    if (lm != null) {
                        lm.scrollToPositionWithOffset(
                                targetPosition, 0);
                    }
                }
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) rawParam, v);
                return;
            case 3:
                JZMediaSystem.c(
                        (JZMediaSystem) rawParam, v);
                return;
            case 4:
                ArGlassesInlineHost.applyPostedValue((ArGlassesInlineHost) rawParam, v);
                return;
            case 5:
                ArGlassesPresentation.applyPostedValue((ArGlassesPresentation) rawParam, v);
                return;
            default:
                com.google.android.exoplayer2.c eventListener2 = ((com.google.android.exoplayer2.b) rawParam).b;

                final int focusChange = v;
                // v holds an AudioManager focus change code: -3 is a duckable loss, -2 a transient
                // loss, -1 a permanent loss and 1 a gain.
                switch (focusChange) {
                    // A duckable loss only calls b(3) on the listener; the player behind it is not
                    // touched.
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        eventListener2.b(3);
                        break;

                    // If a callback is attached, the player gets s0() and then r0 with its current
                    // playWhenReady flag, -1, and 2 when the flag is true or 1 otherwise; a() on
                    // the listener runs whether or not the callback exists.
                    case AudioManager.AUDIOFOCUS_LOSS: {
                        c0_2 callback = eventListener2.c;
                        if (callback != null) {
                            e0_2 eventRouter2x = callback.a;
                            eventRouter2x.s0();
                            boolean playWhenReady = eventRouter2x.d.y.l;
                            eventRouter2x.r0(playWhenReady, -1, playWhenReady ? 2 : 1);
                        }
                        eventListener2.a();
                        break;
                    }

                    // Mirrors the permanent-loss branch, but passes 0 instead of -1 to r0 and ends
                    // with b(2) instead of a().
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                        c0_2 callback = eventListener2.c;
                        if (callback != null) {
                            e0_2 eventRouter2x = callback.a;
                            eventRouter2x.s0();
                            boolean playWhenReady = eventRouter2x.d.y.l;
                            eventRouter2x.r0(playWhenReady, 0, playWhenReady ? 2 : 1);
                        }
                        eventListener2.b(2);
                        break;
                    }

                    // Here b(1) runs before the player update, the reverse of the loss branches,
                    // and r0 gets 1 for both trailing arguments whatever the flag is.
                    case AudioManager.AUDIOFOCUS_GAIN:
                        eventListener2.b(1);
                        if (eventListener2.c != null) {
                            e0_2 eventRouter2x = eventListener2.c.a;
                            eventRouter2x.s0();
                            eventRouter2x.r0(eventRouter2x.d.y.l,
                                    1,
                                    1);
                        }
                        break;

                    default:
                        // Codes outside the four handled above change no state; the code is passed
                        // with a message prefix and the AudioFocusManager tag to AppHelpers.r.
                        androidx.fragment.app.AppHelpers.r(38, focusChange, "Unknown focus change type: ", "AudioFocusManager");
                }
                return;
        }
    }
}
