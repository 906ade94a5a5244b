package app.audio;

import android.widget.TextView;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.common.DataHolder;
import app.mibenor.listeners.RaldaLixListener;
import app.platform.DeviceInfo;
import featured.player.holder.FeaturedVideoHolder;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.google.android.exoplayer2.T_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Applies a boolean state to a target chosen by kind. Every kind above 3 falls to the default
 * branch, which casts target to FeaturedVideoHolder.
 */
public final class StateTask implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    public StateTask(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean flag = this.flag;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                DataHolder itemHolder = (DataHolder) target;
                itemHolder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                e0_2 playoutPipeline = ((c0_2) itemHolder.secondary).a;
                // Only a real change is stored and reported. Posting the same value again does
                // nothing, so no duplicate notifications come from here.
                if (playoutPipeline.y != flag) {
                    // The field is set before any listener is called, so listeners that read y see
                    // the new value.
                    playoutPipeline.y = flag;
                    playoutPipeline.j.onSkipSilenceEnabledChanged(flag);
                    // Iterating a CopyOnWriteArraySet walks a snapshot, so listeners added or
                    // removed during the callbacks do not disturb this loop.
                    java.util.Iterator<T_2> listeners = ((CopyOnWriteArraySet<T_2>) playoutPipeline.f).iterator();

                    while (listeners.hasNext()) {
                        T_2 listener = listeners.next();
                        listener.onSkipSilenceEnabledChanged(playoutPipeline.y);
                    }
                }
            }
            case 1 -> {
                RaldaLixListener target1 = (RaldaLixListener) target;
                MibeNorActivity activity = target1.activity;
                // Skipped once the activity is finishing or destroyed, or has no glasses host.
                if (!activity.isFinishing() && !activity.isDestroyed() && activity.glassesHost != null) {
                    ((IArGlassesVideoHost) activity.glassesHost).setBufferingIndicatorVisible(flag);
                }
            }
            case 2 -> AudioRendererEventListener.EventDispatcher.a((AudioRendererEventListener.EventDispatcher) target, flag);
            case 3 -> ARPlayerManager.dispatchBuffering((ARPlayerManager) target, flag);
            default -> {
                FeaturedVideoHolder itemHolder = (FeaturedVideoHolder) target;
                TextView title = (TextView) itemHolder.titleText;
                // The more and collect controls can show only when the line count exceeds the max
                // lines. For example, 5 lines against a max of 3 gives 2, and the controls then
                // follow !flag.
                int additionalLineCount = title.getLineCount() - title.getMaxLines();
                if (additionalLineCount > 0) {
                    boolean show = !flag;
                    FeaturedVideoHolder.setVisibleOrGone((TextView) itemHolder.moreText, show);
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.collectTouch, show);
                } else {
                    FeaturedVideoHolder.setVisibleOrGone((TextView) itemHolder.moreText, false);
                    FeaturedVideoHolder.setVisibleOrGone(itemHolder.collectTouch, false);
                }
                // The title always follows !flag, whatever its line count.
                FeaturedVideoHolder.setVisibleOrGone(title, !flag);
            }
        }
    }
}
