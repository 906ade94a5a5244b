package featured.player.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;

import app.adapter2.TypedHolder;
import featured.player.holder.FeaturedVideoHolder;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

/** One pooled video view of the featured feed, with the player that draws into it. */
public class AliyunRenderView extends FrameLayout {
    public final AliListPlayer player;
    /** Play id of the video this view holds; 0 while it is idle. */
    public int playerId;
    /** The list this view plays for; told when its video ends. Null while detached. */
    public AUIVideoFunctionListView functionList;
    /** Holder role that gets this view's progress and state. */
    public TypedHolder playerHolder;
    /** The view the player draws into, handed over by the item that shows it. */
    public TextureView textureView;
    /** Last state the player reported (IPlayer.idle ... IPlayer.error). */
    public int playState;
    /** True once the current source is prepared; cleared when the view is reset. */
    public boolean prepared;
    /** Set while the view is lent to another screen, so that a failed source is tried again. */
    public boolean autoRetry;
    /** Id of the video source set on the player, or null while idle. */
    public String videoId;

    public AliyunRenderView(Context context) {
        super(context);
        player = AliPlayerFactory.createAliListPlayer(context);
        PlayerEventListener events = new PlayerEventListener(this);
        player.setOnPreparedListener(events);
        player.setOnInfoListener(events);
        player.setOnStateChangedListener(events);
        player.setOnRenderingStartListener(events);
        player.setOnCompletionListener(events);
        player.setOnErrorListener(events);
    }

    /** Makes the video at url, under its play id, this view's source, and prepares it. */
    public void setSource(int playId, String url) {
        playerId = playId;
        videoId = url;
        prepared = false;
        player.addUrl(url, String.valueOf(playId));
        player.moveTo(String.valueOf(playId));
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    /** Writes this view's player state to the log. */
    public void logState() {
        Log.d("AliyunRenderView", "playerId=" + playerId + " videoId=" + videoId + " state=" + playState
                + " prepared=" + prepared);
    }

    /** Points the player at the texture's surface, when the texture has one. */
    public void updateSurface() {
        if (textureView != null && textureView.isAvailable()) {
            player.setSurface(new Surface(textureView.getSurfaceTexture()));
        }
    }

    /** Pauses the player if it is playing; any other state is left as it is. */
    public void pauseIfPlaying() {
        if (playState == IPlayer.started) {
            player.pause();
        }
    }

    /** The bound holder, while it still shows this player's video; else null. */
    private FeaturedVideoHolder boundHolder() {
        if (playerHolder == null || !(playerHolder.target instanceof FeaturedVideoHolder)) {
            return null;
        }
        FeaturedVideoHolder holder = (FeaturedVideoHolder) playerHolder.target;
        VideoInfo info = holder.getVideoInfo();
        return info != null && info.getPlayId() == playerId ? holder : null;
    }

    /** Once prepared, puts the holder's bars at the video's stored progress. */
    public void refreshProgress() {
        FeaturedVideoHolder holder = boundHolder();
        if (!prepared || holder == null) {
            return;
        }
        int progress = holder.getVideoInfo().getProgress();
        holder.getProgressBar().setProgress(progress);
        holder.getBottomSeekBar().setProgress(progress);
    }

    /** Shows the play icon only while paused, and drops the loading bar once playing. */
    public void onPlayerStateChanged(int state) {
        FeaturedVideoHolder holder = boundHolder();
        if (holder == null) {
            return;
        }
        holder.getPlayIcon().setVisibility(state == IPlayer.paused ? VISIBLE : GONE);
        if (state == IPlayer.started) {
            holder.getLoadingView().setVisibility(GONE);
        }
    }
}
