/*
 * Routes the playback events of one player back to the view that owns it, to that view's list row
 * (a FeaturedVideoHolder reached through the holder's target) and to the function-list view. Row
 * updates happen only when the row's bound VideoInfo still carries the owner's playerId, so a
 * recycled row that now shows another video is left alone. Completion, a position report that
 * reaches the duration, and an error on the current page all hand control back to the function
 * list by player id. Preparation marks the owner ready and asks the list to start playback.
 */
package featured.player.callbacks;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.google.gson.Gson;

import app.adapter2.TypedHolder;
import auth.TokenExpiryListener;
import featured.player.holder.FeaturedVideoHolder;

public final class PlayerEventListener implements IPlayer.OnPreparedListener,
        IPlayer.OnInfoListener, IPlayer.OnStateChangedListener,
        IPlayer.OnRenderingStartListener, IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener {

    /**
     * Supplies the player, the player id, the row holder and the function list that every callback
     * reads.
     */
    public final AliyunRenderView owner;

    public PlayerEventListener(AliyunRenderView owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion() {
        AliyunRenderView r = this.owner;
        AUIVideoFunctionListView p = r.functionList;
        if (p != null) {
            // Completion is reported to the list as a page selection for this player's id.
            p.onPageSelected(r.playerId);
        }
    }

    @Override
    public void onError(ErrorInfo info) {
        AliyunRenderView r = owner;
        new Gson().toJson(info);
        String.valueOf(r.playerId);
        TypedHolder h = r.playerHolder;
        if (h != null) {
            int pid = r.playerId;
            FeaturedVideoHolder H = (FeaturedVideoHolder) h.target;
            VideoInfo cur = H.getVideoInfo();
            // The row may have been rebound to another video, so the replay icon is shown only if
            // the row still holds this player's id.
            if (cur != null && pid == cur.getPlayId()) {
                H.getReplayIcon().setVisibility(View.VISIBLE);
            }
        }
        AUIVideoFunctionListView fl = r.functionList;
        if (fl != null) {
            int pid = r.playerId;
            // The list acts on the error only when it knows this id or is on screen, and then only
            // for the current position; errors from other players stop here.
            if (fl.containsPlayId(pid) || fl.getVisibility() == View.VISIBLE) {
                if (fl.isCurrentPosition(pid)) {
                    VideoInfo item = fl.getVideoInfoByPlayId(pid);
                    if (item != null) {
                        item.getUserData();
                    }
                    new Gson().toJson(info);
                    ErrorCode code = info != null ? info.getCode() : null;
                    // An expired token is reported to the auth listener before the restart is
                    // requested.
                    if (code == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED) {
                        TokenExpiryListener token = fl.getPlayAuthListener();
                        if (token != null) {
                            token.onTokenExpired();
                        }
                    }
                    // The restart is requested for this id whether or not the token had expired.
                    fl.restartPlayback(pid);
                    return;
                }
            }
        }
    }

    @Override
    public void onInfo(InfoBean info) {
        AliyunRenderView r = owner;
        // A position report equal to the media duration counts as completion, for example an extra
        // value of 30000 with a duration of 30000, and that event skips the progress update.
        if (info != null && info.getCode().getValue() == InfoCode.CurrentPosition.getValue() && info.getExtraValue() == r.player.getDuration()) {
            // 播放完成
            if (r.functionList != null) {
                r.functionList.onPageSelected(r.playerId);
            }
            return;
        }
        //更新播放进度条
        TypedHolder h = r.playerHolder;
        if (info != null && h != null) {
            int pid2 = r.playerId;
            FeaturedVideoHolder H = (FeaturedVideoHolder) h.target;
            VideoInfo cur = H.getVideoInfo();
            // Only position events for the row's own video move its bars.
            if (cur != null && pid2 == cur.getPlayId() && info.getCode() == InfoCode.CurrentPosition) {
                //播放进度
                VideoInfo vData = H.getVideoInfo();
                if (vData != null) {
                    // The stored progress is updated even while the user is seeking or touching.
                    vData.setProgress((int) info.getExtraValue());
                }
                // The progress bar keeps the user's drag position while a seek is in progress.
                if (!H.getSeeking()) {
                    int pos = (int) info.getExtraValue();
                    H.getProgressBar().setProgress(pos);
                }
                // The bottom seek bar is likewise left alone while it is being touched.
                if (!H.getTouching()) {
                    int pos2 = (int) info.getExtraValue();
                    H.getBottomSeekBar().setProgress(pos2);
                }
            }
        }
    }

    @Override
    public void onPrepared() {
        this.owner.prepared = true;
        this.owner.refreshProgress();
        // A prepared player starts at once when its video is the page shown.
        if (owner.functionList != null) {
            owner.functionList.startPlayback(owner.playerId);
        }
    }

    @Override
    public void onRenderingStart() {
        AliyunRenderView r = owner;
        String id = String.valueOf(r.playerId);
        TypedHolder h = r.playerHolder;
        IPlayer p = r.player;
        if (h != null) {
            int pid3 = r.playerId;
            // The duration is read at first render and cast to int, then stored in the VideoInfo
            // and bound to the row.
            long mediaDuration = p.getDuration();
            FeaturedVideoHolder H = (FeaturedVideoHolder) h.target;
            VideoInfo cur = H.getVideoInfo();
            if (cur != null && pid3 == cur.getPlayId()) {
                VideoInfo vInfo = H.getVideoInfo();
                if (vInfo != null) {
                    vInfo.setDuration((int) mediaDuration);
                }
                H.bindDuration((int) mediaDuration);
            }
        }
        AUIVideoFunctionListView fl = r.functionList;
        if (fl != null) {
            long mediaDuration2 = p.getDuration();
        }
    }

    @Override
    public void onStateChanged(int state) {
        AliyunRenderView r = owner;
        // The raw state is stored before the owner is notified, so onPlayerStateChanged already
        // sees the new value in playState.
        r.playState = state;
        if (state == IPlayer.started) {
            String.valueOf(r.playerId);
            r.onPlayerStateChanged(state);
        } else if (state == IPlayer.paused) {
            String.valueOf(r.playerId);
            r.onPlayerStateChanged(state);
        } else {
            r.onPlayerStateChanged(state);
        }
    }
}
