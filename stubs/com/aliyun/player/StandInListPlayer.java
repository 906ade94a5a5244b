package com.aliyun.player;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun list player engine (com.aliyun.player), which no registry serves. A plain
 * stand-in: it keeps a player's state (data source, prepared, playing, position, duration, speed,
 * loop, volume, surface), reads only the media's metadata (duration, size, rotation) where Android
 * can, and calls the listeners on the main looper in the order a player would. It decodes and
 * renders nothing, so the position is a clock that runs while playing.
 */
final class StandInListPlayer implements AliListPlayer {

    /** How often the play position is reported while playing. */
    private static final long POSITION_REPORT_MS = 500;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    /** List entries: id to URL, in the order they were added. */
    private final Map<String, String> urls = new LinkedHashMap<>();
    private final Runnable positionReport = this::reportPosition;
    private PlayerConfig config = new PlayerConfig();
    /** Kept only: the stand-in loads nothing ahead. */
    private int preloadCount;

    private String dataSource;
    private int state = idle;
    /** Raised by each prepare, stop and release, so that events of an earlier run are dropped. */
    private int generation;
    private boolean startWhenPrepared;
    private boolean renderingStarted;
    /** 0 while unknown; then playback runs on without completing. */
    private long duration;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;
    /** The position at anchorTime; while started it advances from there at the play speed. */
    private long anchorPosition;
    private long anchorTime;
    private float speed = 1f;
    private boolean loop;
    private float volume = 1f;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private Surface surface;

    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnRenderingStartListener renderingStartListener;
    private OnLoadingStatusListener loadingStatusListener;
    private OnStateChangedListener stateChangedListener;

    StandInListPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void setPreloadCount(int count) {
        preloadCount = count;
    }

    @Override
    public PlayerConfig getConfig() {
        PlayerConfig copy = new PlayerConfig();
        copy.mNetworkTimeout = config.mNetworkTimeout;
        copy.mNetworkRetryCount = config.mNetworkRetryCount;
        copy.mUserAgent = config.mUserAgent;
        copy.mMaxDelayTime = config.mMaxDelayTime;
        copy.mMaxBufferDuration = config.mMaxBufferDuration;
        copy.mHighBufferDuration = config.mHighBufferDuration;
        copy.mStartBufferDuration = config.mStartBufferDuration;
        return copy;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        if (config != null) {
            this.config = config;
        }
    }

    @Override
    public void addUrl(String url, String uid) {
        urls.put(uid, url);
    }

    @Override
    public void moveTo(String uid) {
        // An unknown id leaves no source, and prepare reports that as an error.
        dataSource = urls.get(uid);
        prepare();
    }

    @Override
    public void prepare() {
        final int run = ++generation;
        main.removeCallbacks(positionReport);
        startWhenPrepared = false;
        renderingStarted = false;
        anchorPosition = 0;
        final String source = dataSource;
        if (TextUtils.isEmpty(source)) {
            fail(ErrorCode.ERROR_DATASOURCE_EMPTY, "no data source to prepare");
            return;
        }
        setState(preparing);
        post(() -> {
            if (loadingStatusListener != null) loadingStatusListener.onLoadingBegin();
        });
        final String userAgent = config.mUserAgent;
        // Reading metadata may go over the network, so it runs off the main thread.
        new Thread(() -> {
            long[] meta = readMetadata(source, userAgent);
            main.post(() -> {
                if (meta != null) {
                    onMetadata(run, meta);
                } else if (run == generation) {
                    fail(ErrorCode.ERROR_LOADING_FAILED, "can't read " + source);
                }
            });
        }, "AliPlayerPrepare").start();
    }

    /** Moves to the error state and reports why. */
    private void fail(ErrorCode code, String message) {
        main.removeCallbacks(positionReport);
        setState(error);
        ErrorInfo info = new ErrorInfo(code, message);
        post(() -> {
            if (errorListener != null) errorListener.onError(info);
        });
    }

    /** Ends a prepare on the main looper: loading done, size known, prepared. */
    private void onMetadata(int run, long[] meta) {
        if (run != generation) {
            return;
        }
        duration = meta[0];
        videoWidth = (int) meta[1];
        videoHeight = (int) meta[2];
        videoRotation = (int) meta[3];
        if (loadingStatusListener != null) {
            loadingStatusListener.onLoadingProgress(100, 0f);
            loadingStatusListener.onLoadingEnd();
        }
        if (videoWidth > 0 && videoHeight > 0 && videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(videoWidth, videoHeight);
        }
        state = prepared;
        if (stateChangedListener != null) stateChangedListener.onStateChanged(prepared);
        if (preparedListener != null) preparedListener.onPrepared();
        if (startWhenPrepared && run == generation) {
            startWhenPrepared = false;
            start();
        }
    }

    /**
     * Duration, width, height and rotation of the source, each 0 where Android can't tell; null for
     * a local file that isn't there, which a player fails on.
     */
    private long[] readMetadata(String source, String userAgent) {
        long[] meta = new long[4];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            Uri uri = Uri.parse(source);
            String scheme = uri.getScheme();
            if ("http".equals(scheme) || "https".equals(scheme)) {
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(userAgent)) headers.put("User-Agent", userAgent);
                retriever.setDataSource(source, headers);
            } else if (scheme == null || "file".equals(scheme)) {
                String path = scheme == null ? source : uri.getPath();
                if (path == null || !new File(path).isFile()) {
                    return null;
                }
                retriever.setDataSource(path);
            } else {
                retriever.setDataSource(context, uri);
            }
            meta[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            meta[1] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            meta[2] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            meta[3] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // Media that Android can't read plays on with no known duration or size.
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return meta;
    }

    private static long parse(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void start() {
        switch (state) {
            case preparing:
                startWhenPrepared = true;
                return;
            case completed:
                anchorPosition = 0;
                // fall through: a finished player starts again from the beginning
            case prepared:
            case paused:
                anchorTime = SystemClock.elapsedRealtime();
                setState(started);
                if (!renderingStarted) {
                    renderingStarted = true;
                    post(() -> {
                        if (renderingStartListener != null) renderingStartListener.onRenderingStart();
                    });
                }
                main.removeCallbacks(positionReport);
                main.postDelayed(positionReport, POSITION_REPORT_MS);
                return;
            default:
                // Idle, stopped, failed or already playing: nothing to start.
        }
    }

    @Override
    public void pause() {
        if (state == preparing) {
            startWhenPrepared = false;
        } else if (state == started) {
            anchorPosition = position();
            main.removeCallbacks(positionReport);
            setState(paused);
        }
    }

    @Override
    public void stop() {
        if (state == idle || state == stopped) {
            return;
        }
        generation++;
        main.removeCallbacks(positionReport);
        startWhenPrepared = false;
        renderingStarted = false;
        anchorPosition = 0;
        setState(stopped);
    }

    @Override
    public void reset() {
        generation++;
        main.removeCallbacks(positionReport);
        startWhenPrepared = false;
        renderingStarted = false;
        anchorPosition = 0;
        dataSource = null;
        duration = 0;
        setState(idle);
    }

    @Override
    public void release() {
        generation++;
        main.removeCallbacks(positionReport);
        state = idle;
        dataSource = null;
        urls.clear();
        surface = null;
        preparedListener = null;
        videoSizeChangedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        seekCompleteListener = null;
        renderingStartListener = null;
        loadingStatusListener = null;
        stateChangedListener = null;
    }

    @Override
    public void seekTo(long positionMs) {
        if (state != prepared && state != started && state != paused && state != completed) {
            return;
        }
        long target = Math.max(0, positionMs);
        if (duration > 0) target = Math.min(target, duration);
        anchorPosition = target;
        anchorTime = SystemClock.elapsedRealtime();
        if (state == completed) {
            // Seeking back into a finished video leaves it paused there, to be started again.
            setState(paused);
        }
        post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete();
        });
    }

    /** The play position now: the anchor plus the time played since, at the play speed. */
    private long position() {
        if (state != started) {
            return anchorPosition;
        }
        long played = (long) ((SystemClock.elapsedRealtime() - anchorTime) * speed);
        return anchorPosition + played;
    }

    /** Runs every POSITION_REPORT_MS while started: reports the position, ends or loops at the end. */
    private void reportPosition() {
        if (state != started) {
            return;
        }
        long pos = position();
        if (duration > 0 && pos >= duration) {
            if (loop) {
                anchorPosition = pos % duration;
                anchorTime = SystemClock.elapsedRealtime();
                pos = anchorPosition;
            } else {
                anchorPosition = duration;
                if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, duration));
                state = completed;
                if (stateChangedListener != null) stateChangedListener.onStateChanged(completed);
                if (completionListener != null) completionListener.onCompletion();
                return;
            }
        }
        if (infoListener != null) infoListener.onInfo(new InfoBean(InfoCode.CurrentPosition, pos));
        main.postDelayed(positionReport, POSITION_REPORT_MS);
    }

    /** Sets the state now and tells the listener on the main looper. */
    private void setState(int newState) {
        state = newState;
        post(() -> {
            if (stateChangedListener != null) stateChangedListener.onStateChanged(newState);
        });
    }

    /** Posts a listener call, dropped if a later prepare, stop or release came first. */
    private void post(Runnable call) {
        final int run = generation;
        main.post(() -> {
            if (run == generation) call.run();
        });
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == started) {
            anchorPosition = position();
            anchorTime = SystemClock.elapsedRealtime();
        }
        this.speed = speed;
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        if (scaleMode != null) {
            this.scaleMode = scaleMode;
        }
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public void surfaceChanged() {
        // Nothing is drawn into the surface, so there is nothing to draw again.
    }

    @Override
    public int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public int getVideoHeight() {
        return videoHeight;
    }

    @Override
    public int getVideoRotation() {
        return videoRotation;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        renderingStartListener = listener;
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        loadingStatusListener = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateChangedListener = listener;
    }
}
