/*
 * Runs one deferred audio event picked by kind. Kind 0 casts target to DataHolder and sends event
 * 1012 with an AnalyticsEvent of 11, through the session controller reached from the holder's
 * secondary object. Every other kind hands trackIndex, startUs and endUs to the static
 * AudioRendererEventListener.EventDispatcher.b, with target as the dispatcher.
 */
package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.analytics.AnalyticsEvent;
import app.analytics.SessionController;
import app.common.DataHolder;
import app.platform.DeviceInfo;

import com.google.android.exoplayer2.c0_2;

public final class AudioEventTask implements Runnable {

    public final int kind;
    public final Object target;
    public final int trackIndex;
    public final long startUs;
    public final long endUs;

    public AudioEventTask(Object target, int trackIndex, long startUs, long endUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.trackIndex = trackIndex;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                DataHolder itemHolder = (DataHolder) target;
                // A null holder throws NullPointerException here, before any event is built.
                itemHolder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                SessionController controller = ((c0_2) itemHolder.secondary).a.j;
                controller.sendEvent(controller.currentEventTime(), 1012, new AnalyticsEvent(11));
            }
            default -> AudioRendererEventListener.EventDispatcher.b((AudioRendererEventListener.EventDispatcher) target, trackIndex, startUs, endUs);
        }
    }
}
