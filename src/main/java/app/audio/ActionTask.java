/*
 * Runs one deferred action picked by kind. Kind 1 seeks the AR player of a MibeNorActivity to
 * value, kind 4 passes value to JZMediaAliyun.invokeBufferProgress, and any other kind passes it
 * to JZMediaAliyunList.invokeBufferProgress. The caller must pair kind with a target of the
 * matching class, or the cast in run throws ClassCastException.
 */
package app.audio;

import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaAliyunList;
import com.jaldavan.player.mibenor.MibeNorActivity;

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
            case 1 -> {
                final int defaultMode = MibeNorActivity.defaultMode;
                MibeNorActivity target1 = (MibeNorActivity) target;
                // The seek is skipped when the activity is finishing, is destroyed or has no AR
                // player, because the task may run after the activity is gone.
                if (!target1.isFinishing() && !target1.isDestroyed() && target1.arPlayer != null) {
                    target1.arPlayer.seekTo(positionUs);
                }
            }
            case 4 -> JZMediaAliyun.invokeBufferProgress((JZMediaAliyun) target, positionUs);
            default -> JZMediaAliyunList.invokeBufferProgress((JZMediaAliyunList) target, positionUs);
        }
    }
}
