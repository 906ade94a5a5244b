package app.raldalix;

import android.view.Display;

import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.player.VideoPlayActivityNew;

/**
 * VideoPlayActivityNew 眼镜连接监听器: connecting the glasses switches the page to AR mode,
 * disconnecting them back to the normal player, and a new 2D/3D mode updates the indicator.
 */
public final class GlassesCallback implements GlassesHelper.OnGlassesListener {

    public final VideoPlayActivityNew activity;

    public GlassesCallback(VideoPlayActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlassesConnected(Display display) {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.ensurePlayerManager();
        activity.showARMode();
    }

    @Override
    public final void onGlassesDisconnected() {
        if (!activity.isActivityAlive()) {
            return;
        }
        activity.showNormalMode();
    }

    @Override
    public final void onDisplayModeChanged(Display display) {
        if (activity.isActivityAlive() && activity.arModeActive) {
            activity.updateARModeIndicator();
        }
    }
}
