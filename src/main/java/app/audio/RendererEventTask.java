/*
 * Runs one deferred renderer or analytics callback chosen by type, using a target object, a string
 * tag and two long values fixed at construction. Type 0 and any type above 2 send an analytics
 * event through the SessionController reached via the target's secondary object, stamped with that
 * controller's current event time. Types 1 and 2 pass the tag and both longs to static helpers on
 * the audio or video renderer EventDispatcher. The target's class must match what the chosen case
 * casts to, or run throws ClassCastException.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import com.google.android.exoplayer2.c0_2;

import app.analytics.SessionController;
import app.common.DataHolder;
import app.events.ListenerEvent;
import app.playback.PlayerEventRelay;
import app.player.PlayerUtil;

public final class RendererEventTask implements Runnable {

    /**
     * Selects the branch in run: 0, 1, 2, or any other value for the last branch.
     */
    public final int type;
    public final Object target;
    public final String tag;
    public final long primaryValue;
    public final long secondaryValue;

    public RendererEventTask(Object target, String tag, long primaryValue, long secondaryValue,
                             int type) {
        this.type = type;
        this.target = target;
        this.tag = tag;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    public final void run() {
        String str2 = this.tag;
        long j10 = this.primaryValue;
        long j11 = this.secondaryValue;
        Object obj = this.target;
        switch (this.type) {
            case 0:
                DataHolder dataHolder = (DataHolder) obj;
                // Throws NullPointerException on a null holder before the controller is reached.
                dataHolder.getClass();
                int i10 = PlayerUtil.sdkLevel;
                c0_2 c0Var = (c0_2) dataHolder.secondary;
                SessionController sessionController = c0Var.a.j;
                // Event 1009 is sent with ListenerEvent(26), and the timestamp is read just before
                // sending.
                sessionController.sendEvent(sessionController.currentEventTime(), 1009, new ListenerEvent(26));
                return;
            case 1:
                // The tag and both longs are forwarded unchanged and in the same order; type 2
                // does the same for video.
                AudioRendererEventListener.EventDispatcher.k((AudioRendererEventListener.EventDispatcher) obj, str2, j10, j11);
                return;
            case 2:
                VideoRendererEventListener.EventDispatcher.a((VideoRendererEventListener.EventDispatcher) obj, str2, j10, j11);
                return;
            default:
                // Any type other than 0, 1 and 2 lands here. It needs a PlayerEventRelay target
                // whose secondary object is a c0_2, and it sends event 1021 with
                // ListenerEvent(27).
                PlayerEventRelay session = (PlayerEventRelay) obj;
                session.getClass();
                int i11 = PlayerUtil.sdkLevel;
                c0_2 c0Var2 = (c0_2) session.secondary;
                SessionController sessionController2 = c0Var2.a.j;
                sessionController2.sendEvent(sessionController2.currentEventTime(), 1021, new ListenerEvent(27));
                return;
        }
    }
}
