package app.mibenor.listeners;

import android.view.Surface;

import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.player.mibenor.MibeNorActivity;

/**
 * Callbacks of the AR film player's screen, picked by kind: 0 the subtitle list's lone "off" row,
 * 1 a row of the AR player's audio track list, 2 the episode row's owner (an episode tapped plays
 * through activity), 4 the glasses renderer's surface coming or going.
 */
public final class PlayerCallbackListener implements IArGlassesVideoHost.OnRendererSurfaceReadyListener {
    public final MibeNorActivity activity;
    public final int kind;

    public PlayerCallbackListener(MibeNorActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Called by the bottom list with the chosen row (kinds 0 and 1). */
    public final void onSelect(int position, String text) {
        if (kind == 0) {
            // The only row turns the AR player's subtitles off.
            activity.subtitleController.setEnabled(false);
            if (activity.arPlayer != null) activity.arPlayer.applySubtitle("");
            return;
        }
        // The list shows only the supported tracks, so position counts among them; the player's
        // track change then refreshes audioTracks and the label.
        int row = 0;
        for (AudioTrackInfo track : activity.audioTracks) {
            if (!track.supported) continue;
            if (row++ == position) {
                if (activity.arPlayer != null) activity.arPlayer.setAudioTrack(track.groupIndex, track.trackIndex);
                return;
            }
        }
    }

    /** A new surface takes the media already loaded without reloading it; a removed one is let go. */
    @Override
    public void onRendererSurfaceReady(Surface surface) {
        if (activity.arPlayer == null) return;
        if (surface == null) {
            activity.arPlayer.clearVideoSurface();
        } else {
            activity.arPlayer.reattachVideoSurface(surface, activity.currentMediaUrl);
        }
    }
}
