package tv.danmaku.ijk.media.player;

import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ijkplayer's IjkMediaPlayer (tv.danmaku.ijk.media.player), which no registry serves. A
 * plain stand-in: it keeps a player's state (data source, prepared, playing, position, duration,
 * speed, looping, volume, surface, options), reads only the media's metadata (duration, size) where
 * Android can, and calls the listeners in the order a player would, on the looper of the thread
 * that made it (the main looper if that thread has none). It decodes and renders nothing, so the
 * position is a clock that runs while playing.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_PLAYER = 4;
    /** The RV32 pixel format, as a four-character code. */
    public static final int SDL_FCC_RV32 = 0x32335652;
    public static final int IJK_LOG_SILENT = 8;

    private static final int IDLE = 0, INITIALIZED = 1, PREPARING = 2, PREPARED = 3, STARTED = 4,
            PAUSED = 5, COMPLETED = 6, RELEASED = 7;

    private static volatile int logLevel;

    private final Handler events;
    private final Map<String, String> options = new HashMap<>();
    private final Runnable endCheck = this::checkEnd;
    private String dataSource;
    private int state = IDLE;
    /** Raised by each prepare and release, so that events of an earlier run are dropped. */
    private volatile int generation;
    private boolean renderingStarted;
    /** 0 while unknown; then playback runs on without completing. */
    private long duration;
    private int videoWidth;
    private int videoHeight;
    /** The position at anchorTime; while started it advances from there at the play speed. */
    private long anchorPosition;
    private long anchorTime;
    private float speed = 1f;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private int audioStreamType;
    private boolean screenOnWhilePlaying;
    private Surface surface;

    private OnPreparedListener preparedListener;
    private OnVideoSizeChangedListener videoSizeChangedListener;
    private OnCompletionListener completionListener;
    private OnErrorListener errorListener;
    private OnInfoListener infoListener;
    private OnBufferingUpdateListener bufferingUpdateListener;
    private OnSeekCompleteListener seekCompleteListener;
    private OnTimedTextListener timedTextListener;

    public IjkMediaPlayer() {
        Looper looper = Looper.myLooper();
        events = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** The engine's log level, for all players; the stand-in logs nothing either way. */
    public static void native_setLogLevel(int level) {
        logLevel = level;
    }

    public synchronized void setOption(int category, String name, long value) {
        options.put(category + ":" + name, Long.toString(value));
    }

    public synchronized void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public synchronized void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public synchronized void setScreenOnWhilePlaying(boolean screenOn) {
        screenOnWhilePlaying = screenOn;
    }

    public synchronized void setDataSource(String path) throws IOException {
        if (TextUtils.isEmpty(path)) {
            throw new IOException("no data source");
        }
        if (state != IDLE) {
            throw new IllegalStateException("data source already set");
        }
        dataSource = path;
        state = INITIALIZED;
    }

    /** Reads the metadata off this thread, then reports size and prepared. */
    public synchronized void prepareAsync() {
        if (state != INITIALIZED) {
            throw new IllegalStateException("prepareAsync in state " + state);
        }
        state = PREPARING;
        final int run = ++generation;
        final String source = dataSource;
        final String userAgent = options.get(OPT_CATEGORY_FORMAT + ":user_agent");
        new Thread(() -> {
            long[] meta = readMetadata(source, userAgent);
            events.post(() -> {
                if (meta != null) {
                    onMetadata(run, meta);
                } else {
                    onMissing(run);
                }
            });
        }, "IjkPrepare").start();
    }

    private void onMetadata(int run, long[] meta) {
        boolean autoStart;
        synchronized (this) {
            if (run != generation || state != PREPARING) {
                return;
            }
            duration = meta[0];
            videoWidth = (int) meta[1];
            videoHeight = (int) meta[2];
            state = PREPARED;
            // Playback begins by itself once prepared unless "start-on-prepared" is 0.
            autoStart = !"0".equals(options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared"));
        }
        if (videoWidth > 0 && videoHeight > 0 && videoSizeChangedListener != null) {
            videoSizeChangedListener.onVideoSizeChanged(this, videoWidth, videoHeight, 1, 1);
        }
        if (preparedListener != null) preparedListener.onPrepared(this);
        if (autoStart) start();
    }

    /** A local source that isn't there fails like an unreadable file; a player can't tell more. */
    private void onMissing(int run) {
        synchronized (this) {
            if (run != generation || state != PREPARING) {
                return;
            }
            state = IDLE;
            dataSource = null;
        }
        boolean handled = errorListener != null
                && errorListener.onError(this, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        if (!handled && completionListener != null) completionListener.onCompletion(this);
    }

    /** Duration, width and height, each 0 where Android can't tell; null for a missing local file. */
    private static long[] readMetadata(String source, String userAgent) {
        long[] meta = new long[3];
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (source.startsWith("http://") || source.startsWith("https://")) {
                Map<String, String> headers = new HashMap<>();
                if (!TextUtils.isEmpty(userAgent)) headers.put("User-Agent", userAgent);
                retriever.setDataSource(source, headers);
            } else {
                String path = source.startsWith("file://") ? source.substring(7) : source;
                if (!path.contains("://") && !new File(path).isFile()) {
                    return null;
                }
                retriever.setDataSource(path);
            }
            meta[0] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            meta[1] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            meta[2] = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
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

    public synchronized void start() {
        if (state == COMPLETED) {
            anchorPosition = 0;
        } else if (state != PREPARED && state != PAUSED) {
            return;
        }
        anchorTime = SystemClock.elapsedRealtime();
        state = STARTED;
        if (!renderingStarted) {
            renderingStarted = true;
            post(() -> {
                if (infoListener != null) {
                    infoListener.onInfo(this, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
                }
            });
        }
        scheduleEndCheck();
    }

    public synchronized void pause() {
        if (state == STARTED) {
            anchorPosition = position();
            state = PAUSED;
            events.removeCallbacks(endCheck);
        }
    }

    public synchronized void seekTo(long positionMs) {
        if (state != PREPARED && state != STARTED && state != PAUSED && state != COMPLETED) {
            return;
        }
        long target = Math.max(0, positionMs);
        if (duration > 0) target = Math.min(target, duration);
        anchorPosition = target;
        anchorTime = SystemClock.elapsedRealtime();
        if (state == COMPLETED) state = PAUSED;
        scheduleEndCheck();
        post(() -> {
            if (seekCompleteListener != null) seekCompleteListener.onSeekComplete(this);
        });
    }

    public synchronized long getCurrentPosition() {
        return position();
    }

    public synchronized long getDuration() {
        return duration;
    }

    public synchronized boolean isPlaying() {
        return state == STARTED;
    }

    public synchronized boolean isLooping() {
        return looping;
    }

    public synchronized void setLooping(boolean looping) {
        this.looping = looping;
    }

    public synchronized void setSpeed(float speed) {
        if (speed <= 0) {
            return;
        }
        if (state == STARTED) {
            anchorPosition = position();
            anchorTime = SystemClock.elapsedRealtime();
        }
        this.speed = speed;
        scheduleEndCheck();
    }

    /** The play speed; the argument is what to answer when none is set, and one always is. */
    public synchronized float getSpeed(float defaultSpeed) {
        return speed;
    }

    public synchronized void setVolume(float leftVolume, float rightVolume) {
        this.leftVolume = leftVolume;
        this.rightVolume = rightVolume;
    }

    public synchronized void setSurface(Surface surface) {
        this.surface = surface;
    }

    @Override
    public synchronized int getVideoWidth() {
        return videoWidth;
    }

    @Override
    public synchronized int getVideoHeight() {
        return videoHeight;
    }

    public synchronized void release() {
        generation++;
        state = RELEASED;
        events.removeCallbacks(endCheck);
        surface = null;
        preparedListener = null;
        videoSizeChangedListener = null;
        completionListener = null;
        errorListener = null;
        infoListener = null;
        bufferingUpdateListener = null;
        seekCompleteListener = null;
        timedTextListener = null;
    }

    private long position() {
        if (state != STARTED) {
            return anchorPosition;
        }
        long pos = anchorPosition + (long) ((SystemClock.elapsedRealtime() - anchorTime) * speed);
        return duration > 0 && !looping ? Math.min(pos, duration) : pos;
    }

    /** Schedules checkEnd for when the played clock would reach the duration. */
    private void scheduleEndCheck() {
        events.removeCallbacks(endCheck);
        if (state == STARTED && duration > 0) {
            long left = (long) ((duration - Math.min(anchorPosition, duration)) / speed);
            events.postDelayed(endCheck, Math.max(1, left));
        }
    }

    /** At the end: starts over when looping, else completes. */
    private void checkEnd() {
        synchronized (this) {
            if (state != STARTED || duration <= 0) {
                return;
            }
            long pos = anchorPosition + (long) ((SystemClock.elapsedRealtime() - anchorTime) * speed);
            if (pos < duration) {
                scheduleEndCheck();
                return;
            }
            if (looping) {
                anchorPosition = pos % duration;
                anchorTime = SystemClock.elapsedRealtime();
                scheduleEndCheck();
                return;
            }
            anchorPosition = duration;
            state = COMPLETED;
        }
        if (completionListener != null) completionListener.onCompletion(this);
    }

    /** Posts a listener call, dropped if a later prepare or release came first. */
    private void post(Runnable call) {
        final int run = generation;
        events.post(() -> {
            if (run == generation) call.run();
        });
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        videoSizeChangedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        completionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        errorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        infoListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setOnTimedTextListener(OnTimedTextListener listener) {
        timedTextListener = listener;
    }
}
