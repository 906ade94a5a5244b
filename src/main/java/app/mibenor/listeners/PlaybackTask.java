package app.mibenor.listeners;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

import analytics.EventCollector;
import analytics.EventContext;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.google.android.exoplayer2.T_2;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.e0_2;
import events.RenderedFirstFrameEvent;
import support.PlatformInfo;
import video.VideoEventDispatcher;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Runs one of three jobs chosen by kind: 0 starts or reattaches AR playback, 1 forwards to the
 * renderer event dispatcher, and any other value reports a first rendered frame.
 */
public final class PlaybackTask implements Runnable {
    public final int kind;
    public final Object target;
    public final long position;
    public final Object payload;

    /**
     * Builds a kind-0 task. A seekMs above zero lets run() reattach to already loaded media
     * instead of playing the URL from scratch.
     */
    public PlaybackTask(RaldaLixListener listener, long seekMs, String url) {
        this.kind = 0;
        this.target = listener;
        this.position = seekMs;
        this.payload = url;
    }

    @Override
    public final void run() {
        long position = this.position;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0: {
                MibeNorActivity activity = ((RaldaLixListener) target).activity;
                // The task runs later on the UI thread, so the activity may have finished in the
                // meantime; nothing happens then.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ARPlayerManager arPlayer = activity.arPlayer;
                    if (arPlayer != null) {
                        String url = (String) payload;
                        // Reattach only when there is a position to resume and the same media is
                        // already loaded. A null albumDetail passes an empty title.
                        if (position > 0L && RaldaLixHandoff.isSameMediaLoaded(arPlayer, url)) {
                            AlbumDetailCardViewModel albumDetail = activity.albumDetail;
                            activity.reattachPlayback(url, albumDetail != null ? albumDetail.vod_name : "");
                        } else {
                            activity.arPlayer.play(url);
                        }
                    }
                }
                return;
            }
            case 1:
                VideoRendererEventListener.EventDispatcher.j((VideoRendererEventListener.EventDispatcher) target, payload, position);
                return;
            default: {
                VideoEventDispatcher dispatcher = (VideoEventDispatcher) target;
                int platformLevel = PlatformInfo.level;
                e0_2 player = ((c0_2) dispatcher.listener).a;
                EventCollector collector = player.j;
                EventContext context = collector.currentContext();
                // The event is sent before the check below, so it is recorded even when no
                // listener is notified.
                collector.sendEvent(context, 1027, new RenderedFirstFrameEvent(context, payload, position));
                // Notify listeners only when the frame belongs to the current video output
                if (player.r == payload) {
                    for (T_2 listener : (CopyOnWriteArraySet<T_2>) player.e) {
                        listener.onRenderedFirstFrame();
                    }
                }
                return;
            }
        }
    }

    /**
     * General constructor. Its argument order (payload before position) differs from the field
     * order.
     */
    public PlaybackTask(Object target, Object payload, long position, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.position = position;
    }
}
