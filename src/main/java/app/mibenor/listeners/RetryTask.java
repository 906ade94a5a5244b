package app.mibenor.listeners;

import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.player.mibenor.MibeNorActivity;

/**
 * Posted 5 seconds after the glasses disconnect (a reconnect removes it first): when they are
 * still gone, playback leaves AR mode and carries on on the phone.
 */
public final class RetryTask implements Runnable {
    public final MibeNorActivity activity;

    public RetryTask(MibeNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MibeNorActivity activity = this.activity;
        if (activity.isFinishing() || activity.isDestroyed() || !activity.arModeActive) {
            return;
        }
        if (!GlassesHelper.getInstance().isGlassesConnected()) {
            activity.exitArMode();
        }
    }
}
