/*
 * Deferred analytics task for playback, chosen by kind. Kind 0 sends event 1008 with an
 * AnalyticsEvent of 5 at the controller's current event time. Any other kind sends event 1014 with
 * a ListenerEvent of 11, timed for the item in timelineInfo.playingItem. Both reach the session
 * controller through the secondary object of timelineHolder.
 */
package app.audio;

import app.analytics.AnalyticsEvent;
import app.analytics.SessionController;
import app.common.DataHolder;
import app.events.ListenerEvent;
import app.platform.DeviceInfo;
import app.player.sample.PlaybackItem;
import app.web.WebHost;

import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;

public final class PlaybackTask implements Runnable {

    public final int kind;
    public final DataHolder timelineHolder;
    public final WebHost webHost;

    public PlaybackTask(DataHolder timelineHolder, WebHost webHost, int kind) {
        this.kind = kind;
        this.timelineHolder = timelineHolder;
        this.webHost = webHost;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> {
                DataHolder itemHolder = timelineHolder;
                // A null timelineHolder throws NullPointerException here, before the controller is
                // reached.
                itemHolder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                e0_2 player = ((c0_2) itemHolder.secondary).a;
                player.getClass();
                SessionController controller = player.j;
                controller.sendEvent(controller.currentEventTime(), 1008, new AnalyticsEvent(5));
            }
            default -> {
                DataHolder itemHolder = timelineHolder;
                WebHost webHost = this.webHost;
                itemHolder.getClass();
                // acquires and releases the host's lock before going on
                synchronized (webHost) {
                }
                // This step runs only after the host's monitor has been obtained, so it waits for
                // any thread holding that lock to release it.
                c0_2 player = (c0_2) itemHolder.secondary;
                int sdkInt = DeviceInfo.SDK_INT;
                SessionController controller = player.a.j;
                controller.sendEvent(controller.eventTimeFor((PlaybackItem) controller.timelineInfo.playingItem), 1014, new ListenerEvent(11));
            }
        }
    }
}
