package app.collect.detail;

import app.speed.SpeedSeekFragment;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import featured.player.callbacks.AliyunRenderView;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Applies a speed picked in the dialog. The dialog always closes.
 */
public final class PlaySpeedAction implements Function1 {
    public final float              originalSpeed;
    public final VideoInfo          videoInfo;
    public final AliyunRenderView   player;
    public final SpeedSeekFragment  dialog;

    public PlaySpeedAction(SpeedSeekFragment speedseekfragment, float f, VideoInfo videoinfo,
                           AliyunRenderView aliyunrenderview) {
        this.dialog = speedseekfragment;
        this.originalSpeed = f;
        this.videoInfo = videoinfo;
        this.player = aliyunrenderview;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = (Float) obj;
        dialog.dismiss();
        // Exact float comparison: choosing the current speed again leaves both the player and the
        // video info untouched.
        if (originalSpeed  != f) {
            videoInfo.setPlaySpeed(f);
            player.player.setSpeed(f);
        }
        return Unit.INSTANCE;
    }
}
