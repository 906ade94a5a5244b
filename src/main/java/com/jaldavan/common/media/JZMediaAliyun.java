package com.jaldavan.common.media;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.AliListPlayer;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;

import app.audio.ActionTask;
import app.audio.TypedDispatchTask;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * 阿里云视频播放: the Jzvd engine for one Aliyun video. The source is a url, or an Aliyun video
 * id under the key "vid" or "longvideo_vid", whose play url is asked from the server first. The
 * player's events reach the view on the main thread through the app's small runnables
 * (AliyunActionTask, MediaEventRunnable, ActionTask, TypedDispatchTask), which call back the
 * static dispatchers below.
 */
public class JZMediaAliyun extends JZMediaInterface implements
        IPlayer.OnPreparedListener,
        IPlayer.OnVideoSizeChangedListener,
        IPlayer.OnCompletionListener,
        IPlayer.OnErrorListener,
        IPlayer.OnInfoListener,
        IPlayer.OnSeekCompleteListener,
        IPlayer.OnRenderingStartListener,
        IPlayer.OnLoadingStatusListener {

    /** First argument of jzvd.onInfo for each forwarded info event, as the list engine uses. */
    private static final int FROM_ALIYUN_PLAYER_INFO = 5768;
    // Jzvd's own codes for the start and end of a stall.
    private static final int MEDIA_INFO_BUFFERING_START = 701;
    private static final int MEDIA_INFO_BUFFERING_END = 702;

    private AliListPlayer aliyunMediaPlayer;
    private boolean isPlaying;
    private long mCurrentPosition;
    private float speed = 1f;

    public JZMediaAliyun(Jzvd jzvd) {
        super(jzvd);
    }

    /** Asks the server for the play url of an Aliyun video; "" when there is none. */
    public static void getPlayUrl(String videoId, OnPlayUrlResultListener listener) {
        JZMediaAliyunList.getPlayUrl(videoId, listener == null ? null : listener::OnResult);
    }

    /** Releases a player off the UI thread (see SingleArgRunnable). */
    public static void releasePlayer(AliPlayer player) {
        player.stop();
        player.release();
    }

    public static void dispatchPrepared(JZMediaAliyun media) {
        media.jzvd.onPrepared();
    }

    public static void dispatchCompletion(JZMediaAliyun media) {
        media.jzvd.onCompletion();
    }

    public static void dispatchRenderingStart(JZMediaAliyun media) {
        media.jzvd.onStatePlaying();
    }

    public static void dispatchSeekComplete(JZMediaAliyun media) {
        media.jzvd.onSeekComplete();
    }

    public static void dispatchLoadingBegin(JZMediaAliyun media) {
        media.jzvd.onInfo(MEDIA_INFO_BUFFERING_START, 0);
    }

    public static void dispatchLoadingEnd(JZMediaAliyun media) {
        media.jzvd.onInfo(MEDIA_INFO_BUFFERING_END, 0);
    }

    /** Loading progress in percent. */
    public static void dispatchBufferProgress(JZMediaAliyun media, int percent) {
        media.jzvd.setBufferProgress(percent);
    }

    /** Buffered position in ms, shown as a share of the duration. */
    public static void invokeBufferProgress(JZMediaAliyun media, long bufferedMs) {
        long duration = media.getDuration();
        media.jzvd.setBufferProgress(duration > 0 ? (int) (bufferedMs * 100 / duration) : 0);
    }

    public static void invokeError(JZMediaAliyun media, ErrorInfo errorInfo) {
        int code = errorInfo.getCode().getValue();
        media.jzvd.onError(code, code);
    }

    public static void invokeInfo(JZMediaAliyun media, InfoBean infoBean) {
        media.jzvd.onInfo(FROM_ALIYUN_PLAYER_INFO, infoBean.getCode().getValue());
    }

    @Override
    public void prepare() {
        release();
        handler = new Handler(Looper.getMainLooper());
        mMediaHandler = handler;
        aliyunMediaPlayer = AliPlayerFactory.createAliListPlayer(jzvd.getContext());
        aliyunMediaPlayer.setOnPreparedListener(this);
        aliyunMediaPlayer.setOnVideoSizeChangedListener(this);
        aliyunMediaPlayer.setOnCompletionListener(this);
        aliyunMediaPlayer.setOnErrorListener(this);
        aliyunMediaPlayer.setOnInfoListener(this);
        aliyunMediaPlayer.setOnSeekCompleteListener(this);
        aliyunMediaPlayer.setOnRenderingStartListener(this);
        aliyunMediaPlayer.setOnLoadingStatusListener(this);
        aliyunMediaPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        aliyunMediaPlayer.setLoop(jzvd.jzDataSource.looping);
        aliyunMediaPlayer.setSpeed(speed);
        if (SAVED_SURFACE != null) {
            aliyunMediaPlayer.setSurface(new Surface(SAVED_SURFACE));
        }
        Object key = jzvd.jzDataSource.getCurrentKey();
        Object source = jzvd.jzDataSource.getCurrentUrl();
        String value = source == null ? "" : source.toString();
        if ("vid".equals(key) || "longvideo_vid".equals(key)) {
            AliListPlayer player = aliyunMediaPlayer;
            getPlayUrl(value, url -> {
                // A player replaced or released meanwhile gets nothing.
                if (player == aliyunMediaPlayer) {
                    play(player, url);
                }
            });
        } else {
            play(aliyunMediaPlayer, value);
        }
    }

    // An empty url reaches the player too, which reports it as an error.
    private void play(AliListPlayer player, String url) {
        String id = TextUtils.isEmpty(url) ? "" : String.valueOf(url.hashCode());
        player.addUrl(url, id);
        player.moveTo(id);
    }

    @Override
    public void start() {
        if (aliyunMediaPlayer != null) {
            isPlaying = true;
            aliyunMediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (aliyunMediaPlayer != null) {
            isPlaying = false;
            aliyunMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return isPlaying;
    }

    @Override
    public void seekTo(long time) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.seekTo(time);
        }
    }

    @Override
    public void release() {
        isPlaying = false;
        mCurrentPosition = 0;
        if (aliyunMediaPlayer != null) {
            AliPlayer player = aliyunMediaPlayer;
            aliyunMediaPlayer = null;
            // The next player's texture then prepares it, instead of taking this one's surface.
            SAVED_SURFACE = null;
            handler.post(new SingleArgRunnable(1, player));
        }
    }

    @Override
    public long getCurrentPosition() {
        return aliyunMediaPlayer == null ? 0 : mCurrentPosition;
    }

    @Override
    public long getDuration() {
        return aliyunMediaPlayer == null ? 0 : aliyunMediaPlayer.getDuration();
    }

    @Override
    public void setVolume(float left, float right) {
        if (aliyunMediaPlayer != null) {
            // The player takes one volume, so the louder channel wins.
            aliyunMediaPlayer.setVolume(Math.max(left, right));
        }
    }

    public float getVolume() {
        return aliyunMediaPlayer == null ? 0f : aliyunMediaPlayer.getVolume();
    }

    @Override
    public void setSpeed(float speed) {
        this.speed = speed;
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setSpeed(speed);
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setLoop(boolean loop) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setLoop(loop);
        }
    }

    public boolean isLoop() {
        return aliyunMediaPlayer != null && aliyunMediaPlayer.isLoop();
    }

    public void setScaleModel(IPlayer.ScaleMode scaleMode) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setScaleMode(scaleMode);
        }
    }

    public IPlayer.ScaleMode getScaleModel() {
        return aliyunMediaPlayer == null ? IPlayer.ScaleMode.SCALE_ASPECT_FIT : aliyunMediaPlayer.getScaleMode();
    }

    @Override
    public void setSurface(Surface surface) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onPrepared() {
        handler.post(new AliyunActionTask(this, 0));
    }

    @Override
    public void onCompletion() {
        isPlaying = false;
        mCurrentPosition = 0;
        handler.post(new AliyunActionTask(this, 1));
    }

    @Override
    public void onRenderingStart() {
        handler.post(new AliyunActionTask(this, 2));
    }

    @Override
    public void onSeekComplete() {
        handler.post(new AliyunActionTask(this, 3));
    }

    @Override
    public void onLoadingBegin() {
        handler.post(new AliyunActionTask(this, 4));
    }

    @Override
    public void onLoadingEnd() {
        handler.post(new AliyunActionTask(this, 5));
    }

    @Override
    public void onLoadingProgress(int percent, float kbps) {
        handler.post(new MediaEventRunnable(percent, 2, this));
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        isPlaying = false;
        mCurrentPosition = 0;
        handler.post(new TypedDispatchTask(24, this, errorInfo));
    }

    /** The current and buffered positions are kept or shown here; other codes go to the view. */
    @Override
    public void onInfo(InfoBean infoBean) {
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            mCurrentPosition = infoBean.getExtraValue();
        } else if (infoBean.getCode() == InfoCode.BufferedPosition) {
            handler.post(new ActionTask(this, infoBean.getExtraValue(), 4));
        } else {
            if (infoBean.getCode() == InfoCode.AutoPlayStart) {
                isPlaying = true;
            }
            handler.post(new TypedDispatchTask(25, this, infoBean));
        }
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        handler.post(() -> jzvd.onVideoSizeChanged(width, height));
    }

    /** The first texture is kept for every later engine; then the player is prepared on it. */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        if (aliyunMediaPlayer != null) {
            aliyunMediaPlayer.surfaceChanged();
        }
    }

    // Kept, so the saved texture can be attached again.
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    public interface OnPlayUrlResultListener {
        void OnResult(String videoUrl);
    }
}
