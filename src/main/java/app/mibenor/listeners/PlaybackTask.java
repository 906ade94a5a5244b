/*
 * Resumes AR playback of a URL on the UI thread. It is built with a RaldaLixListener, a seek
 * position and the URL. It either reattaches to media the player already holds or plays the URL
 * from scratch. The single constructor always sets kind to 0.
 */
package app.mibenor.listeners;

import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.player.mibenor.MibeNorActivity;

/**
 * Runs the job chosen by kind: 0 starts or reattaches AR playback.
 */
public final class PlaybackTask implements Runnable {
    public final int kind;
    /**
     * Target and payload are stored as Object and cast back to their types according to kind.
     */
    public final Object target;
    public final long position;
    public final Object payload;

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
                // Skipped entirely when the activity is finishing or destroyed, or when no player
                // exists.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    ARPlayerManager arPlayer = activity.arPlayer;
                    if (arPlayer != null) {
                        String url = (String) payload;
                        // Reattaches only when the seek position is positive and the player
                        // already holds this URL. A position of 0 or different loaded media always
                        // leads to play(url).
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
        }
    }
}
