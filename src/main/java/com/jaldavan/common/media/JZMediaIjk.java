/*
 * Connects an IjkMediaPlayer to a Jzvd view through the JZMediaInterface contract. prepare() tears
 * down any earlier player, starts a new "JZVD" HandlerThread and posts dispatchPrepare() to it.
 * That method builds, configures and asynchronously prepares the player, with this object as every
 * listener. Each listener callback is re-posted through `handler`, created on the thread that
 * called prepare(), to the matching jzvd method. The prepare and prepared timestamps are shared
 * between dispatchPrepare(), onPrepared(), release() and the m3u8 timeout check, and they also
 * feed the play-start and play-success analytics events.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.aliyun.player.IPlayer;
import com.jaldavan.common.bean.JzvdCustom;
import com.umeng.analytics.MobclickAgent;

import app.media.AppConfig;
import download.DownloadGlobal;
import playerror.PlayerErrorCodes;
import album.VideoSourceResolver;
import app.util5.AppUtils;
import app.util7.CommonUtils;
import app.util7.RxEasyHttpUtils;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * dispatchPrepare() registers this instance for all eight listener interfaces, so the player's
 * events arrive through the overrides below.
 */
public class JZMediaIjk extends JZMediaInterface implements IMediaPlayer.OnPreparedListener, IMediaPlayer.OnVideoSizeChangedListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener {
    IjkMediaPlayer ijkMediaPlayer;
    /**
     * Prepare start in whole epoch seconds; 0 means no prepare has begun since the last release().
     */
    int mPrepareTime;
    /**
     * Epoch seconds when onPrepared fired; 0 means not prepared yet, which is what the m3u8
     * timeout checks.
     */
    int mPreparedTime;
    /**
     * Prepare start in milliseconds, used only to compute prepare_duration in playCVStatistic().
     */
    private long startPrepareTime;

    public JZMediaIjk(Jzvd jzvd) {
        super(jzvd);
    }

    /**
     * These dispatch helpers run from tasks posted to `handler` and forward one player event to
     * jzvd unchanged.
     */
    private void dispatchBufferingUpdate(int percent) {
        jzvd.setBufferProgress(percent);
    }

    private void dispatchCompletion() {
        jzvd.onCompletion();
    }

    private void dispatchError(int what, int extra) {
        jzvd.onError(what, extra);
    }

    private void dispatchInfo(int what, int extra) {
        jzvd.onInfo(what, extra);
    }

    private void dispatchPrepared() {
        jzvd.onPrepared();

    }

    private void dispatchSeekComplete() {
        jzvd.onSeekComplete();
    }

    /**
     * Width and height are read back from the player when this runs, not taken from the callback's
     * arguments; the sample aspect ratio is not passed on.
     */
    private void dispatchVideoSizeChanged(IMediaPlayer player) {
        jzvd.onVideoSizeChanged(player.getVideoWidth(), player.getVideoHeight());
    }

    /** Reports the m3u8 prepare timeout; posted by the timeout runnable through SingleArgRunnable. */
    static void dispatchTimeoutError(JZMediaIjk outer) {
        if (outer.jzvd instanceof JzvdCustom) {
            ((JzvdCustom) outer.jzvd).onError(PlayerErrorCodes.PLAY_ERROR, 0, "播放超时错误");
        } else {
            outer.jzvd.onError(PlayerErrorCodes.PLAY_ERROR, 0);
        }
    }

    /** Static entry point so that a posted runnable outside this class can buffer progress. */
    static void dispatchBufferProgress(JZMediaIjk outer, int percent) {
        outer.dispatchBufferingUpdate(percent);
    }

    /** Static entry point so that a posted runnable outside this class can report a video size. */
    static void dispatchPlayerEvent(JZMediaIjk outer, IMediaPlayer player) {
        outer.dispatchVideoSizeChanged(player);
    }

    /** Static entry points for IjkActionRunnable and IjkIntPairRunnable, posted from outside this class. */
    static void startPrepare(JZMediaIjk outer) {
        outer.dispatchPrepare();
    }

    static void dispatchPrepared(JZMediaIjk outer) {
        outer.dispatchPrepared();
    }

    static void dispatchCompletion(JZMediaIjk outer) {
        outer.dispatchCompletion();
    }

    static void dispatchSeekComplete(JZMediaIjk outer) {
        outer.dispatchSeekComplete();
    }

    /**
     * Unlike the instance method, this takes the size as arguments instead of reading it from a
     * player.
     */
    static void dispatchVideoSizeChanged(JZMediaIjk outer, int width, int height) {
        outer.jzvd.onVideoSizeChanged(width, height);
    }

    static void dispatchInfo(JZMediaIjk outer, int what, int extra) {
        outer.dispatchInfo(what, extra);
    }

    /**
     * Posted by release() as a task on the media thread itself. The surface is detached before
     * release, and quit() then stops that thread's looper, discarding any messages still queued,
     * so the thread ends.
     */
    static void releasePlayer(final IjkMediaPlayer mMediaPlayer, HandlerThread mMediaHandlerThread) {
        mMediaPlayer.setSurface(null);
        mMediaPlayer.release();
        mMediaHandlerThread.quit();
    }

    @Override
    public long getCurrentPosition() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.getCurrentPosition();
        } else {
            return 0;
        }
    }

    @Override
    public long getDuration() {
        if (ijkMediaPlayer == null) {
            return 0;
        }
        return ijkMediaPlayer.getDuration();
    }

    public IPlayer.ScaleMode getScaleModel() {

        // 1 maps to fill, 2 to aspect fill, and any other value, 0 included, to aspect fit. The
        // result is only returned; nothing in this class applies it.
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {

            return IPlayer.ScaleMode.SCALE_TO_FILL;
        } else if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 2) {

            return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
        } else {

            return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        }
    }

    public boolean isLoop() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.isLooping();
        }

        return false;
    }

    @Override
    public boolean isPlaying() {
        if (ijkMediaPlayer != null) {
            return ijkMediaPlayer.isPlaying();
        }
        return false;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mp, int percent) {
        // Each listener callback hops to `handler` so that jzvd is always driven from the thread
        // that called prepare().
        handler.post(() -> dispatchBufferingUpdate(percent));
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        handler.post(() -> dispatchCompletion());
    }

    @Override
    public boolean onError(IMediaPlayer mp, int what, int extra) {
        // The ijk code -10000 is reported to jzvd as PLAY_ERROR and other codes pass through,
        // while the analytics event below still gets the raw code.
        int code = what == -10000 ? PlayerErrorCodes.PLAY_ERROR : what;

        handler.post(() -> dispatchError(code, extra));
        playErrorStatistic(what + "");
        // Returning true tells the player this error has been handled here.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer mp, int what, int extra) {

        handler.post(() -> dispatchInfo(what, extra));


        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {


        // Milliseconds become whole seconds through a string round-trip, e.g. 1700000000123 ms
        // gives 1700000000, which still fits an int. A non-zero value stops the m3u8 timeout from
        // firing.
        mPreparedTime = Integer.valueOf(new Date().getTime() / 1000 + "");
        // The success statistic is logged on the callback's thread before jzvd hears about the
        // prepare.
        playCVStatistic();
        handler.post(() -> dispatchPrepared());


    }

    @Override
    public void onSeekComplete(IMediaPlayer iMediaPlayer) {
        handler.post(() -> dispatchSeekComplete());
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
        handler.post(() -> dispatchVideoSizeChanged(mp));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
        // The first texture is kept in SAVED_SURFACE and starts playback. A later texture view
        // gets that saved texture attached instead, so the running player keeps drawing without a
        // new prepare. release() clears it again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // Returning false tells TextureView not to release the SurfaceTexture, which keeps
        // SAVED_SURFACE usable for a later view.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    @Override
    public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
    }


    private void playCVStatistic() {
        long startPlayTimestamp = System.currentTimeMillis();
        // A work id takes precedence over an album video id. Only the album branch logs the
        // detailed long-video event, and with neither id nothing is sent.
        if (jzvd != null && jzvd instanceof JzvdCustom) {
            JzvdCustom jzvdCustom = (JzvdCustom) jzvd;
            if (!TextUtils.isEmpty(jzvdCustom.getWorkId())) {
                RxEasyHttpUtils.postVvPlayStatistic(jzvdCustom.getWorkId());

                //统计打点
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Um_Key_VideoName", jzvd.jzDataSource.title);
                map.put("Um_Key_VideoID", jzvdCustom.getWorkId());
                MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);
            } else if (!TextUtils.isEmpty(jzvdCustom.getAlbum_vid())) {
                //长视频播放统计打点
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("Um_Key_VideoName", jzvd.jzDataSource.title);
                map.put("Um_Key_VideoID", jzvdCustom.getAlbum_vid());
                MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);
                HashMap<String, String> desc = new HashMap<>();
                desc.put("event_name", "long_video_play_success");
                desc.put("album_id", jzvdCustom.getAlbumId());
                desc.put("work_id", jzvdCustom.getAlbum_vid());
                desc.put("video_title", jzvdCustom.jzDataSource.title);
                desc.put("video_playfrom", VideoSourceResolver.INSTANCE.getPlaySource(jzvdCustom));
                desc.put("video_play_cache", DownloadGlobal.isCached(jzvdCustom.getAlbum_vid()) ? "1" : "0");// 0 表示非缓存内容,1表示缓存内容
                // Example: prepare started at t=1000 ms and prepared at t=3500 ms gives 2500. A
                // gap of 12000 ms, a negative gap, or a startPrepareTime left at 0 (which gives a
                // huge gap) are all reported as 0.
                long prepareTime = startPlayTimestamp - startPrepareTime;//统计播放结果耗时：准备时间(10000毫秒)
                if (prepareTime < 0 || prepareTime > 10000) {
                    prepareTime = 0;
                }
                desc.put("prepare_duration", prepareTime + "");
                CommonUtils.logPromoteEvent(jzvd.getContext(), desc);
            }
        }
    }

    private void playErrorStatistic(String errorCode) {
        //打点
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        // The error code is appended to the title, so a title "A" with what=-10000 is logged as
        // "A_-10000".
        objectObjectHashMap.put("Um_Key_VideoName", jzvd.jzDataSource.title + "_" + errorCode);
        MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_PlayError", objectObjectHashMap);
    }

    private void playPrePareStatistic() {
        if (jzvd != null && jzvd instanceof JzvdCustom) {
            JzvdCustom jzvdCustom = (JzvdCustom) jzvd;
            // Only album videos log a play-start event. The source here comes from
            // getCurrentSource(), while the success event uses VideoSourceResolver.
            if (!TextUtils.isEmpty(jzvdCustom.getAlbum_vid())) {
                //长视频播放统计打点
                HashMap<String, String> desc = new HashMap<>();
                desc.put("event_name", "long_video_play_start");
                desc.put("album_id", jzvdCustom.getAlbumId());
                desc.put("work_id", jzvdCustom.getAlbum_vid());
                desc.put("video_title", jzvdCustom.jzDataSource.title);
                desc.put("video_playfrom", jzvdCustom.getCurrentSource());
                desc.put("video_play_cache", DownloadGlobal.isCached(jzvdCustom.getAlbum_vid()) ? "1" : "0");// 0 表示非缓存内容,1表示缓存内容
                CommonUtils.logPromoteEvent(jzvd.getContext(), desc);
            }
        }
    }

    @Override
    public void pause() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.pause();
        }
    }

    @Override
    public void prepare() {
        // Releasing first hands any previous player and thread to their own teardown before fresh
        // ones are created, so each prepare gets its own thread.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        mMediaHandler = new Handler(mMediaHandlerThread.getLooper());
        // `handler` is bound to the calling thread's looper, and all jzvd callbacks are delivered
        // there.
        handler = new Handler();

        // Player creation and configuration happen on the media thread, not the caller's.
        mMediaHandler.post(() -> dispatchPrepare());
    }

    @Override
    public void release() {

        // Does nothing unless a player exists together with its media thread and handler.
        if (mMediaHandler != null && mMediaHandlerThread != null && ijkMediaPlayer != null) {

            // The player and thread are copied to finals so the posted task still holds them after
            // the field is nulled below. Posting queues the teardown behind any work already
            // waiting on the media thread.
            final IjkMediaPlayer tmp = ijkMediaPlayer;
            final HandlerThread handlerThread = mMediaHandlerThread;

            SAVED_SURFACE = null;
            mMediaHandler.post(() -> releasePlayer(tmp, handlerThread));
            ijkMediaPlayer = null;

            // Resetting mPrepareTime to 0 makes a pending m3u8 timeout check find nothing to
            // report.
            mPrepareTime = 0;
            mPreparedTime = 0;
        }
    }

    @Override
    public void seekTo(long time) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.seekTo(time);
        }
    }

    public void setLoop(boolean loop) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setLooping(loop);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSpeed(speed);
        }
    }

    @Override
    public void setSurface(Surface surface) {

        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        ijkMediaPlayer.setVolume(leftVolume, rightVolume);
    }

    public float getSpeed(float speed) {
        if (ijkMediaPlayer == null) {
            // With no player the default speed 1 is returned; otherwise the argument is forwarded
            // to the player.
            return 1;
        }
        return ijkMediaPlayer.getSpeed(speed);
    }

    @Override
    public void start() {
        if (ijkMediaPlayer != null) {
            ijkMediaPlayer.start();
        }
    }


    /**
     * Runs on the media thread. The options must be set before setDataSource and prepareAsync to
     * take effect.
     */
    private void dispatchPrepare() {
        ijkMediaPlayer = new IjkMediaPlayer();
        //设置音频流类型，设置待播放的流的类型，一般设置为STREAM_MUSIC
        ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        //是否启用android mediacodec，软解则为0，硬解则为1
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 0);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 0);
        //是否启用opensl_es,0为不开启
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "opensles", 0);
        //输出像素格式 RV32
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        //允许丢帧
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 1);
        //一进入ready状态不会自启播放
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "start-on-prepared", 0);
        // Turns off the HTTP range-support probe for this source.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "http-detect-range-support", 0);
        //设置是否开启环路过滤: 0开启，画面质量高，解码开销大，48关闭，画面质量差点，解码开销小
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_CODEC, "skip_loop_filter", 48);
        //精确seek
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "enable-accurate-seek", 1);
        // A "safe" value of 0 lets the concat demuxer accept any path in a playlist, not only
        // plain relative names.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "safe", 0);
        // Only the protocols listed here may be opened, nested ones included, such as segments
        // inside an HLS playlist.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "protocol_whitelist", "async,cache,crypto,file,http,https,ijkhttphook,ijkinject,ijklivehook,ijklongurl,ijksegment,ijktcphook,pipe,rtp,tcp,tls,udp,ijkurlhook,concat,ffconcat,data");
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "reconnect", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "dns_cache_clear", 1);
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "fflags", "fastseek");
        // Enables soundtouch audio processing, which applies to speed changes made through
        // setSpeed().
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "soundtouch", 1);
        //设置拉流超时
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "timeout", 5 * 1000 * 1000);

        // Turns off the player's packet-buffering setting.
        ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "packet-buffering", 0);

        Context context = jzvd.getContext();
        try {
            boolean isDebug = false;
            try {
                // If reading the flags throws, isDebug stays false and logging is silenced.
                // native_setLogLevel is static, so it affects every ijk player in the process.
                isDebug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
            } catch (Exception e) {
            }
            //非调试包关闭日志
            if (!isDebug) {
                IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);
            }
            //设置监听
            ijkMediaPlayer.setOnPreparedListener(this);
            ijkMediaPlayer.setOnVideoSizeChangedListener(this);
            ijkMediaPlayer.setOnCompletionListener(this);
            ijkMediaPlayer.setOnErrorListener(this);
            ijkMediaPlayer.setOnInfoListener(this);
            ijkMediaPlayer.setOnBufferingUpdateListener(this);
            ijkMediaPlayer.setOnSeekCompleteListener(this);
            ijkMediaPlayer.setOnTimedTextListener(this);
            String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36";
            // A non-empty user agent from AppConfig replaces the built-in default.
            if (!TextUtils.isEmpty(AppConfig.getInstance().getPlayerUserAgent()))
                userAgent = AppConfig.getInstance().getPlayerUserAgent();
            String videoUrl = "";
            // Each link of the chain is checked, and videoUrl stays empty if any is null.
            if (jzvd != null
                    && jzvd.jzDataSource != null
                    && jzvd.jzDataSource.getCurrentUrl() != null)
                videoUrl = jzvd.jzDataSource.getCurrentUrl().toString();

            // For URLs containing "mgtv", the stored "player_mgtv_ua" preference from "settings"
            // overrides every other user agent, with the given string as its fallback.
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("mgtv")) {
                //强制userAgent
                userAgent = (String) AppUtils.getPreference(AppConfig.getInstance().application, "settings", "player_mgtv_ua", "Mozilla/5.0 (X11; U; Linux i686; en-GB; rv:1.8.1.6) Gecko/20070914 imgotv-aphone-7.5.8");
            }
            ijkMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", userAgent);
            ijkMediaPlayer.setDataSource(jzvd.jzDataSource.getCurrentUrl().toString());
            ijkMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            ijkMediaPlayer.setScreenOnWhilePlaying(true);
            // prepareAsync returns at once; completion arrives later through onPrepared or
            // onError.
            ijkMediaPlayer.prepareAsync();
            // If the view's texture already exists, it is attached now; otherwise
            // onSurfaceTextureAvailable or setSurface supplies it later.
            if (ijkMediaPlayer != null && jzvd.textureView != null && jzvd.textureView.getSurfaceTexture() != null)
                ijkMediaPlayer.setSurface(new Surface(jzvd.textureView.getSurfaceTexture()));
            // Both clocks are recorded: seconds for the timeout check and milliseconds for the
            // prepare_duration statistic.
            mPrepareTime = Integer.valueOf(new Date().getTime() / 1000 + "");
            startPrepareTime = System.currentTimeMillis();
            playPrePareStatistic();

            //m3u8播放7s超时
            if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("m3u8")) {
                // The Handler is bound to the media thread, so if release() quits that thread
                // first, this delayed check is discarded. After 7000 ms it reports only when
                // prepare has begun and onPrepared has not yet fired.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mPreparedTime == 0 && mPrepareTime > 0) {
                            // SingleArgRunnable is given 0 and this instance, and it is posted to
                            // `handler` so jzvd hears about the timeout on its usual thread.
                            handler.post(new SingleArgRunnable(0, JZMediaIjk.this));
                        }
                    }
                }, 7000);
            }
        } catch (IOException e) {
            // A failing setDataSource is only printed; jzvd gets no onError for it, and the
            // statistics and timeout steps are skipped.
            e.printStackTrace();
        }
    }
}
