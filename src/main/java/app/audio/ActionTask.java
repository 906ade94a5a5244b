package app.audio;

import androidx.media3.exoplayer.audio.AudioRendererEventListener;

import app.analytics.SessionController;
import app.common.DataHolder;
import app.events.ListenerEvent;
import app.platform.DeviceInfo;
import cn.jzvd.JZMediaSystem;

import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaAliyunList;
import com.jaldavan.player.mibenor.MibeNorActivity;
import com.google.android.exoplayer2.c0_2;

/**
 * Runs one of several actions chosen by kind. Target is cast to the type that kind expects, and
 * value is passed on as a position. Every kind above 4 falls to the default branch, so target must
 * then be a JZMediaAliyunList.
 */
public final class ActionTask implements Runnable {

    public final int kind;
    public final Object target;
    public final long value;

    public ActionTask(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        long positionUs = value;
        Object target = this.target;
        switch (kind) {
            case 0 -> {
                DataHolder itemHolder = (DataHolder) target;
                // getClass() throws NullPointerException on a null holder before any event is
                // sent.
                itemHolder.getClass();
                int sdkInt = DeviceInfo.SDK_INT;
                SessionController controller = ((c0_2) itemHolder.secondary).a.j;
                controller.sendEvent(controller.currentEventTime(), 1011, new ListenerEvent(7));
            }
            case 1 -> {
                final int defaultMode = MibeNorActivity.defaultMode;
                MibeNorActivity target1 = (MibeNorActivity) target;
                // A task that runs after the activity is finishing or destroyed, or before its
                // player manager exists, does nothing.
                if (!target1.isFinishing() && !target1.isDestroyed() && target1.arPlayer != null) {
                    target1.arPlayer.seekTo(positionUs);
                }
            }
            case 2 -> AudioRendererEventListener.EventDispatcher.e((AudioRendererEventListener.EventDispatcher) target, positionUs);
            case 3 -> JZMediaSystem.a((JZMediaSystem) target, positionUs);
            case 4 -> JZMediaAliyun.invokeBufferProgress((JZMediaAliyun) target, positionUs);
            default -> JZMediaAliyunList.invokeBufferProgress((JZMediaAliyunList) target, positionUs);
        }
    }
}
