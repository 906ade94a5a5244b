/*
 * Starts playback once a Surface is delivered. It swaps the surface into the activity's AR player
 * and, when a glasses host exists, shows loading progress at 0. It then plays the stored url with
 * the activity's live flag and, for a positive start position, posts a delayed ActionTask carrying
 * that position.
 */
package app.mibenor.listeners;

import android.view.Surface;

import app.audio.ActionTask;

import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.player.mibenor.MibeNorActivity;

import java.util.function.Consumer;

public final class VideoSurfaceConsumer implements Consumer {
    public final MibeNorActivity activity;
    public final String url;
    public final long startPosition;

    public VideoSurfaceConsumer(MibeNorActivity mibeNorActivity, String url, long startPosition) {
        this.activity = mibeNorActivity;
        this.url = url;
        this.startPosition = startPosition;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object o) {
        Surface surface = (Surface) o;
        MibeNorActivity activity = this.activity;
        // Clearing first detaches any previous surface before the delivered one is attached.
        activity.arPlayer.clearVideoSurface();
        activity.arPlayer.setVideoSurface(surface);
        Object host = activity.glassesHost;
        if (host != null) {
            ((IArGlassesVideoHost) host).showLoadingProgress(0);
        }
        activity.arPlayer.play(this.url, activity.liveMode);
        // A position of 0 or less posts no task. A position of 30000, for example, posts one that
        // runs on uiHandler 500 ms after play is called.
        long position = this.startPosition;
        if (position > 0) {
            activity.uiHandler.postDelayed(new ActionTask(activity, position, 1), 500L);
        }
    }
}
