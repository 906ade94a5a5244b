/*
 * Plays a Jzvd data source through ExoPlayer. prepare() drops any previous player and posts a task
 * that builds a new one on the main looper, so release() can still cancel it before it runs. The
 * built player uses the saved texture and the settings' user agent, and starts on its own once
 * ready. Its state changes come back through onPlayerStateChanged and become Jzvd states, seek
 * completion and a buffer poller. release() hands the old player and its thread to a posted task,
 * so they are freed after anything already queued.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.IPlayer;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.video.VideoSize;

import app.audio.TypedDispatchTask;
import app.media.AppConfig;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

/**
 * The Jzvd engine on ExoPlayer 2 (the default engine for streams such as m3u8). The player is
 * built and driven on the main thread; its events reach the view through the app's small
 * runnables (MediaStateTask, SingleArgRunnable, MediaEventRunnable), which call back the static
 * dispatchers below.
 */
public class JZMediaExo extends JZMediaInterface implements Player.Listener {

    // User agent sent when the settings give none of their own.
    private static final String DEFAULT_USER_AGENT = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36";

    private ExoPlayer player;
    private onBufferingUpdate bufferingCallback;
    // A seek was asked for, so the next ready state completes it.
    private boolean seekPending;
    // The posted task that builds the player.
    private Runnable startTask;

    public JZMediaExo(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void prepare() {
        Context context = jzvd.getContext();
        // Releasing first means a second prepare() never leaves two players alive.
        release();
        // The thread is only kept to be quit with the player, as the other engines do.
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // Both handlers run on the main looper, so building, driving and reporting the player all
        // happen on the UI thread, in posting order.
        mMediaHandler = new Handler(context.getMainLooper());
        handler = new Handler(context.getMainLooper());
        // Kept in a field so release() can take the task off the queue if the engine is dropped
        // before the player exists.
        startTask = new TypedDispatchTask(28, this, context);
        mMediaHandler.post(startTask);
    }

    public static void invokePrepare(JZMediaExo media, Context context) {
        media.startPlayer(context);
    }

    public static void invokeRelease(ExoPlayer player, HandlerThread thread) {
        player.release();
        thread.quit();
    }

    private void startPlayer(Context context) {
        String ua = AppConfig.getInstance().getPlayerUserAgent();
        // Redirects between http and https are followed; a null or empty ua falls back to
        // DEFAULT_USER_AGENT.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(TextUtils.isEmpty(ua) ? DEFAULT_USER_AGENT : ua)
                .setAllowCrossProtocolRedirects(true);
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(new DefaultDataSource.Factory(context, httpFactory)))
                .build();
        player.addListener(this);
        Object url = jzvd.jzDataSource.getCurrentUrl();
        // A missing url becomes an empty uri instead of a null one.
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url.toString()));
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        // With no saved texture the player starts without a surface; the first available texture
        // is then saved and prepare() runs again on it.
        if (SAVED_SURFACE != null) {
            player.setVideoSurface(new Surface(SAVED_SURFACE));
        }
        // Created before playback begins, so the first buffering state already has a poller to
        // post.
        bufferingCallback = new onBufferingUpdate();
        player.prepare();
        // Because playWhenReady is set here, the first READY state counts as playing, or as
        // prepared while preloading.
        player.setPlayWhenReady(true);
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    // playWhenReady, so this is also true while buffering.
    @Override
    public boolean isPlaying() {
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void seekTo(long time) {
        if (player != null) {
            // A target past what is buffered has to load first.
            if (time >= player.getBufferedPosition()) {
                // Example: with 40 s buffered, a seek to 60 s shows the preparing state until data
                // arrives; a seek to 20 s does not.
                jzvd.onStatePreparingPlaying();
            }
            // Cleared by the next READY state in dispatchPlayerStateChanged, which then calls
            // jzvd.onSeekComplete.
            seekPending = true;
            player.seekTo(time);
            jzvd.seekToInAdvance = time;
        }
    }

    @Override
    public void release() {
        // A build task still queued is cancelled; if no player was built yet, no release task will
        // quit the thread, so it is quit here.
        if (startTask != null && mMediaHandler != null) {
            mMediaHandler.removeCallbacks(startTask);
            startTask = null;
            if (player == null && mMediaHandlerThread != null) {
                mMediaHandlerThread.quit();
            }
        }
        // The field is cleared first so later calls see no player, and the shared texture is
        // dropped so the next engine's texture prepares it.
        if (player != null && mMediaHandler != null && mMediaHandlerThread != null) {
            ExoPlayer old = player;
            HandlerThread thread = mMediaHandlerThread;
            player = null;
            SAVED_SURFACE = null;
            if (bufferingCallback != null) {
                // Removes a queued poll; one that still runs finds player null and stops.
                handler.removeCallbacks(bufferingCallback);
            }
            // Freed on a posted task, after the events already queued for the old player.
            mMediaHandler.post(() -> invokeRelease(old, thread));
        }
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // Before the duration is known ExoPlayer returns C.TIME_UNSET, which is passed on as it
        // is.
        return player != null ? player.getDuration() : 0;
    }

    // The player has one volume, so the right channel's is not used.
    @Override
    public void setVolume(float left, float right) {
        if (player != null) {
            player.setVolume(left);
        }
    }

    public float getVolume() {
        return player != null ? player.getVolume() : 0f;
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            // Pitch stays at 1, so only the tempo changes; without a built player the call has no
            // effect and getSpeed reports 1.
            player.setPlaybackParameters(new PlaybackParameters(speed, 1f));
        }
    }

    public float getSpeed() {
        return player != null ? player.getPlaybackParameters().speed : 1f;
    }

    public void setLoop(boolean loop) {
        if (player != null) {
            player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    public boolean isLoop() {
        return player != null && player.getRepeatMode() == Player.REPEAT_MODE_ONE;
    }

    /** The picture's scaling, as Jzvd's shared display type sets it for every engine. */
    public IPlayer.ScaleMode getScaleModel() {
        // Example: the fill-parent type stretches to fill, the crop type fills with cropping, and
        // any other type fits with bars.
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT) {
            return IPlayer.ScaleMode.SCALE_TO_FILL;
        }
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP) {
            return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
        }
        return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Posted rather than handled in place, so the state change reaches the view in order with
        // the engine's other posted events.
        handler.post(new MediaStateTask(this, playbackState, playWhenReady, 0));
    }

    public static void dispatchPlayerStateChanged(JZMediaExo media, int playbackState, boolean playWhenReady) {
        switch (playbackState) {
            // Buffering shows the preparing state and starts the poller; a new poll is posted on
            // each buffering state.
            case Player.STATE_BUFFERING:
                media.jzvd.onStatePreparingPlaying();
                media.handler.post(media.bufferingCallback);
                break;
            case Player.STATE_READY:
                // A ready but paused player changes no state; it can still complete a pending seek
                // below.
                if (playWhenReady) {
                    // A preloaded player reports ready once, as prepared; later it plays.
                    if (media.jzvd.preloading) {
                        media.handler.post(new SingleArgRunnable(2, media));
                    } else {
                        media.jzvd.onStatePlaying();
                    }
                }
                if (media.seekPending) {
                    media.seekPending = false;
                    media.jzvd.onSeekComplete();
                }
                break;
            // With REPEAT_MODE_ONE the player loops and does not reach this state.
            case Player.STATE_ENDED:
                media.jzvd.onCompletion();
                break;
            // STATE_IDLE is ignored; failures arrive through onPlayerError instead.
            default:
                break;
        }
    }

    public static void dispatchPrepared(JZMediaExo media) {
        media.jzvd.onPrepared();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // The same ExoPlayer error code fills both of onError's arguments.
        handler.post(() -> jzvd.onError(error.errorCode, error.errorCode));
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        // Width is scaled by the pixel aspect ratio, so the view sizes the picture as it looks:
        // 960×1080 with a ratio of 2.0 is reported as 1920×1080.
        handler.post(() -> jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height));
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

    // Kept, so the saved texture can be attached again.
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /** Shows how much is buffered, every 300 ms until all of it is. */
    public class onBufferingUpdate implements Runnable {

        public static void dispatchBufferProgress(onBufferingUpdate update, int percent) {
            update.outer().jzvd.setBufferProgress(percent);
        }

        private JZMediaExo outer() {
            return JZMediaExo.this;
        }

        @Override
        public void run() {
            // Once release() clears player, the poll ends without posting itself again.
            if (player != null) {
                int percent = player.getBufferedPercentage();
                handler.post(new MediaEventRunnable(percent, 0, this));
                // At 100 percent the poller stops; the next buffering state starts it again.
                if (percent < 100) {
                    handler.postDelayed(this, 300);
                }
            }
        }
    }
}
