/*
 * Keeps one process-wide ExoPlayer wrapper that plays a URL, optionally as HLS live and with
 * WebVTT sidecar subtitles, binds and rebinds video surfaces, and relays player events to
 * registered PlaybackListener objects. The player's own listener takes a snapshot of the values
 * when each event arrives and posts the fan-out to mainHandler. Commands that change media,
 * surfaces or tracks go through runOnMain, so they run on the main looper. Reattaching a surface
 * checks RaldaLixHandoff for a pending seek on the expected URL, prepares the player if it is
 * idle, and then seeks and resumes. After release most methods do nothing or return empty values,
 * and getInstance builds a fresh manager.
 */
package com.jaldavan.arplayer;

import android.content.Context;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.OptIn;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.text.Cue;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.LoadControl;
import androidx.media3.exoplayer.RenderersFactory;

import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.SubtitleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Getter;

/**
 * Singleton around a single ExoPlayer, created in the constructor and kept until release; the
 * OptIn lets it use Media3 members marked UnstableApi.
 */
@OptIn(markerClass = UnstableApi.class)
public class ARPlayerManager {

    /**
     * Callbacks that come from player events arrive on the main thread through mainHandler, while
     * the static dispatch helpers call them on the caller's thread; the default methods let
     * implementers ignore buffering, audio-track and cue events.
     */
    public interface PlaybackListener {

        /**
         * positionMs and durationMs come from getPosition and getDuration, so an unknown or
         * negative value arrives as 0.
         */
        void onStateChanged(boolean isPlaying, long positionMs, long durationMs);

        void onPlaybackError(PlaybackException error);

        default void onBufferingChanged(boolean isBuffering) {
        }

        /**
         * Fired only when the size changes to a positive width and height, not on every transition
         * to ready.
         */
        void onVideoFormatReady(int videoWidth, int videoHeight);

        /**
         * The group and track indices in each entry can be passed back to setAudioTrack unchanged.
         */
        default void onAudioTracksChanged(List<AudioTrackInfo> tracks) {
        }

        /**
         * cueText is the text of the first cue only, or null when no cue is showing.
         */
        default void onCues(CharSequence cueText) {
        }
    }

    private static final String TAG = "ARPlayerManager";
    /**
     * Compared against now minus lastReattachAtMs; a reattach with no handoff inside this window
     * skips the logged full path.
     */
    private static final long REATTACH_DEBOUNCE_MS = 800;
    private final Context appContext;
    @Getter
    ExoPlayer player;
    /**
     * Copy-on-write lets the dispatch loops keep iterating while a listener adds or removes itself
     * during a callback.
     */
    final List<PlaybackListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * release clears this handler's queue, so fan-out that is already posted never runs after
     * release.
     */
    final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /** 当前绑定的 Surface，用于跳过对同一 Surface 的重复绑定。 */
    private Surface lastBoundSurface;
    /**
     * Set only by the full reattach path, not by the same-surface or debounce paths; 0 means no
     * reattach yet, which disables the debounce.
     */
    private long lastReattachAtMs;
    /**
     * Never reset once true; getInstance checks it and builds a new manager instead of reusing
     * this one.
     */
    private boolean released;
    /**
     * Set by each playInternal and read by buildMediaItem, including when prepareIfIdle rebuilds
     * the item later.
     */
    private boolean livePlayback;
    /**
     * Either null or a private non-empty copy made by setSubtitles.
     */
    private List<SubtitleInfo> subtitles;
    private String preferredSubtitleLang;
    @Getter
    private int videoWidth;
    @Getter
    private int videoHeight;
    /**
     * Created the first time the player reaches READY with a positive audio session id, and
     * released only by release.
     */
    private LoudnessEnhancer loudnessEnhancer;

    /**
     * volatile so the double-checked locking in getInstance never hands out a half-constructed
     * manager.
     */
    private static volatile ARPlayerManager instance;

    private ARPlayerManager(Context context) {
        // Keeps only the application context, because the singleton outlives any single screen.
        this.appContext = context.getApplicationContext();
        createPlayer();
    }

    private MediaItem buildMediaItem(String url) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(url);
        if (livePlayback || (url != null && url.contains(".m3u8"))) {
            builder.setMimeType(MimeTypes.APPLICATION_M3U8);
        }
        if (livePlayback) {
            // An empty LiveConfiguration leaves the live offset and playback speed at the player's
            // defaults.
            builder.setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().build());
        }
        if (subtitles != null && !subtitles.isEmpty()) {
            List<MediaItem.SubtitleConfiguration> subConfigs = new ArrayList<>();
            for (SubtitleInfo sub : subtitles) {
                // Entries that are null or have no URL are skipped; if none remain, no subtitle
                // configurations are set at all.
                if (sub != null && !TextUtils.isEmpty(sub.url)) {
                    subConfigs.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(sub.url))
                            .setMimeType(MimeTypes.TEXT_VTT)
                            .setLanguage(TextUtils.isEmpty(sub.lang) ? null : sub.lang)
                            .setLabel(sub.name)
                            .setId(TextUtils.isEmpty(sub.lang) ? sub.url : sub.lang)
                            .build());
                }
            }
            if (!subConfigs.isEmpty()) {
                builder.setSubtitleConfigurations(subConfigs);
            }
        }
        return builder.build();
    }

    /**
     * Runs on each STATE_READY and calls listeners directly on the thread that delivered that
     * event, unlike the other notifications, which are posted. Example: READY at 1920x1080 fires
     * once; a later READY at the same size returns early; after play resets the size to 0, the
     * next 1920x1080 fires again.
     */
    final void checkVideoFormat() {
        if (player.getVideoFormat() == null) {
            return;
        }
        int w = player.getVideoFormat().width;
        int h = player.getVideoFormat().height;
        if (w <= 0 || h <= 0 || (w == videoWidth && h == videoHeight)) {
            return;
        }
        videoWidth = w;
        videoHeight = h;
        Log.d(TAG, "Video format: " + w + "x" + h);
        for (PlaybackListener listener : listeners) {
            listener.onVideoFormatReady(w, h);
        }
    }

    /**
     * gi counts all groups, not only the audio ones, so setAudioTrack finds the same group by
     * index. Example: groups [video, audio, audio, text] give audio entries with gi 1 and 2. A
     * missing label or language becomes "", and the list is empty after release.
     */
    final List<AudioTrackInfo> collectAudioTracks() {
        List<AudioTrackInfo> out = new ArrayList<>();
        if (released || player == null) {
            return out;
        }
        Tracks tracks = player.getCurrentTracks();
        if (tracks == null) {
            return out;
        }
        List<Tracks.Group> groups = tracks.getGroups();
        for (int gi = 0; gi < groups.size(); gi++) {
            Tracks.Group g = groups.get(gi);
            if (g.getType() != C.TRACK_TYPE_AUDIO) {
                continue;
            }
            TrackGroup group = g.getMediaTrackGroup();
            for (int ti = 0; ti < group.length; ti++) {
                Format f = group.getFormat(ti);
                String label = f.label != null ? f.label : "";
                String lang = f.language != null ? f.language : "";
                out.add(new AudioTrackInfo(gi, ti, label, lang,
                        g.isTrackSelected(ti), g.isTrackSupported(ti)));
            }
        }
        return out;
    }

    private void createPlayer() {
        // Buffers at least 5 s and at most 50 s, starts playback after 1 s, and resumes after a
        // rebuffer once 5 s is loaded.
        LoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5_000, 50_000, 1_000, 5_000)
                .build();

        // Decoder fallback lets a renderer try the next decoder when the first one fails to
        // initialise.
        RenderersFactory renderersFactory = new DefaultRenderersFactory(appContext)
                .setEnableDecoderFallback(true);

        player = new ExoPlayer.Builder(appContext, renderersFactory)
                .setLoadControl(loadControl)
                .build();

        // Registered once for the player's lifetime; each callback reads its values when the event
        // arrives and posts copies to listeners.
        player.addListener(new Player.Listener() {
            @Override
            public void onCues(@NonNull CueGroup cueGroup) {
                CharSequence text = null;
                List<Cue> cues = cueGroup.cues;
                if (cues != null && !cues.isEmpty()) {
                    text = cues.get(0).text;
                }
                // Effectively final copy so the posted lambda can capture it.
                CharSequence out = text;
                mainHandler.post(() -> {
                    for (PlaybackListener listener : listeners) {
                        listener.onCues(out);
                    }
                });
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                RaldaLixDiagLog.logPath("ARPlayer.isPlaying",
                        "isPlaying=" + isPlaying
                                + " playWhenReady=" + player.getPlayWhenReady()
                                + " state=" + player.getPlaybackState());
                notifyState();
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                Log.d(TAG, "playbackState: " + state);
                RaldaLixDiagLog.logPath("ARPlayer.state",
                        "state=" + state
                                + " playWhenReady=" + player.getPlayWhenReady()
                                + " isPlaying=" + player.isPlaying());
                // Buffering is reported true only in STATE_BUFFERING; READY, ENDED and IDLE all
                // report false, so an error that drops to IDLE still clears a buffering indicator.
                if (state == Player.STATE_BUFFERING) {
                    notifyBuffering(true);
                } else if (state == Player.STATE_READY || state == Player.STATE_ENDED || state == Player.STATE_IDLE) {
                    notifyBuffering(false);
                }
                // Each READY pushes a state update, checks the video size and tries the loudness
                // boost, which returns early until the player reports a positive audio session id.
                if (state == Player.STATE_READY) {
                    notifyState();
                    checkVideoFormat();
                    setupLoudnessBoost();
                }
            }

            @Override
            public void onPlayerError(@NonNull PlaybackException error) {
                Log.e(TAG, "onPlayerError: " + error.getErrorCodeName(), error);
                mainHandler.post(() -> {
                    for (PlaybackListener listener : listeners) {
                        listener.onPlaybackError(error);
                    }
                });
            }

            @Override
            public void onTracksChanged(@NonNull Tracks tracks) {
                // Collected when the event arrives, so the list matches the tracks of this event;
                // all listeners get the same list object.
                List<AudioTrackInfo> at = collectAudioTracks();
                Log.d(TAG, "audio tracks: " + at.size());
                mainHandler.post(() -> {
                    for (PlaybackListener listener : listeners) {
                        listener.onAudioTracksChanged(at);
                    }
                });
            }
        });
    }

    /**
     * Double-checked locking rebuilds the manager once the current one is released; while an
     * instance is live, the context passed to later calls is ignored.
     */
    public static ARPlayerManager getInstance(Context context) {
        if (instance == null || instance.released) {
            synchronized (ARPlayerManager.class) {
                if (instance == null || instance.released) {
                    instance = new ARPlayerManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Acts only in silent or vibrate ringer mode, and then sets the media stream to 60% of its
     * maximum, at least 1, even when it is already higher. Example: max 15 gives 9; max 1 gives
     * (int) 0.6 = 0, raised to 1. Flags 0 means no volume UI is shown.
     */
    private void ensureMediaVolume() {
        AudioManager am = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return;
        }
        int ringerMode = am.getRingerMode();
        if (ringerMode == AudioManager.RINGER_MODE_SILENT
                || ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int target = Math.max(1, (int) (max * 0.6f));
            am.setStreamVolume(AudioManager.STREAM_MUSIC, target, 0);
            Log.d(TAG, "Silent/vibrate mode, media volume set to " + target + "/" + max);
        }
    }

    /**
     * If prepareIfIdle had to prepare an idle player, resume is forced on when the caller asked
     * for it, a handoff is pending, a seek is requested or the position is past 0. Example: idle
     * at position 0 with no seek and no handoff is prepared but stays paused. It then seeks if
     * seekMsAfterPrepare is at least 0, and plays.
     */
    private void finishReattachPlayback(@Nullable String expectedUrl,
                                        boolean resumeAfterRefresh,
                                        long seekMsAfterPrepare,
                                        boolean handoffPending) {
        if (released) {
            return;
        }
        if (prepareIfIdle(expectedUrl)) {
            boolean resume = resumeAfterRefresh || handoffPending
                    || seekMsAfterPrepare >= 0 || getPosition() > 0;
            RaldaLixDiagLog.logPath("ARPlayerManager.reattachVideoSurface",
                    "prepareFromIdle resume=" + resume
                            + " seekMs=" + seekMsAfterPrepare
                            + " pos=" + getPosition());
            resumeAfterRefresh = resume;
        }
        if (seekMsAfterPrepare >= 0) {
            player.seekTo(seekMsAfterPrepare);
        }
        // Skipped in STATE_ENDED, so a finished item is not switched back to playWhenReady by a
        // surface rebind.
        if (resumeAfterRefresh && player.getPlaybackState() != Player.STATE_ENDED) {
            player.setPlayWhenReady(true);
            player.play();
        }
    }

    final void notifyBuffering(boolean buffering) {
        mainHandler.post(() -> {
            for (PlaybackListener l : listeners) {
                l.onBufferingChanged(buffering);
            }
        });
    }

    /** Tells each listener of manager, on the calling thread, whether playback is buffering. */
    public static void dispatchBuffering(ARPlayerManager manager, boolean buffering) {
        for (PlaybackListener l : manager.listeners) {
            l.onBufferingChanged(buffering);
        }
    }

    /**
     * The values are read before posting, so listeners see the state when the event arrived, not
     * when the post runs.
     */
    final void notifyState() {
        boolean playing = player.isPlaying();
        long pos = getPosition();
        long dur = getDuration();
        mainHandler.post(() -> {
            for (PlaybackListener l : listeners) {
                l.onStateChanged(playing, pos, dur);
            }
        });
    }

    /**
     * A released manager or a null or empty URL returns before livePlayback changes. The steps run
     * in order: stop the old item, set and prepare the new one, then play. applySubtitle runs only
     * when a subtitle list is set; otherwise text selection stays as it was.
     */
    private void playInternal(String url, boolean live) {
        if (released || url == null || url.isEmpty()) {
            return;
        }
        livePlayback = live;
        Log.d(TAG, "play: live=" + live + " " + url);
        // Cleared first so a seek meant for the previous media is never applied at the next
        // reattach.
        RaldaLixHandoff.clear("playInternal freshPlay");
        videoWidth = 0;
        videoHeight = 0;
        ensureMediaVolume();
        player.stop();
        player.setMediaItem(buildMediaItem(url));
        player.prepare();
        player.play();
        if (subtitles != null && !subtitles.isEmpty()) {
            applySubtitle(preferredSubtitleLang);
        }
    }

    /**
     * Returns true only when it called prepare. It returns false after release, outside
     * STATE_IDLE, or when there is no loaded item and no expectedUrl. An item kept after stop is
     * reused and expectedUrl is ignored.
     */
    private boolean prepareIfIdle(@Nullable String expectedUrl) {
        if (released) {
            return false;
        }
        if (player.getPlaybackState() != Player.STATE_IDLE) {
            return false;
        }
        MediaItem current = player.getCurrentMediaItem();
        boolean needMediaItem = current == null || current.localConfiguration == null;
        if (needMediaItem) {
            if (TextUtils.isEmpty(expectedUrl)) {
                RaldaLixDiagLog.logPath("ARPlayerManager.prepareIfIdle", "abort noMedia");
                return false;
            }
            player.setMediaItem(buildMediaItem(expectedUrl));
        }
        player.prepare();
        return true;
    }

    /**
     * The order is: check the URL, take any handoff seek, then take one of three paths, which are
     * same surface without a handoff, debounced rebind, or full rebind. Each path ends in
     * finishReattachPlayback.
     */
    private void reattachVideoSurfaceInternal(Surface surface, @Nullable String expectedUrl) {
        if (released || surface == null) {
            return;
        }
        String loadedUrl = RaldaLixHandoff.getLoadedMediaUrl(this);
        // When both URLs are known and urlsMatch says they differ, it returns at once: nothing is
        // bound, and no prepare or resume happens.
        if (expectedUrl != null && !TextUtils.isEmpty(expectedUrl)
                && !TextUtils.isEmpty(loadedUrl)
                && !RaldaLixHandoff.urlsMatch(loadedUrl, expectedUrl)) {
            RaldaLixDiagLog.logHandoffSkip("reattachVideoSurface",
                    "mediaMismatch expected=" + expectedUrl + " loaded=" + loadedUrl);
            return;
        }
        // Without a handoff, resume follows the player's current play intent.
        boolean resume = player.getPlayWhenReady() || player.isPlaying();
        String handoffLookupUrl = expectedUrl != null ? expectedUrl : loadedUrl;
        long seekMs = -1L;
        boolean handoffPending = false;
        // A pending seek for this URL is consumed here once, and its resume flag replaces the
        // player's; a pending seek for any other URL is discarded.
        if (RaldaLixHandoff.hasPendingSeekForUrl(handoffLookupUrl)) {
            seekMs = RaldaLixHandoff.consumePendingSeekMsForUrl(handoffLookupUrl);
            resume = RaldaLixHandoff.shouldResumePlaying();
            // Only a consumed value of 0 or more counts as a pending handoff.
            handoffPending = seekMs >= 0;
        } else if (RaldaLixHandoff.hasPendingSeek()) {
            RaldaLixHandoff.clear("reattach stale handoff");
        }
        boolean sameSurface = (surface == lastBoundSurface);
        long now = System.currentTimeMillis();
        // Used only if prepareIfIdle must build a media item.
        String restoreUrl = !TextUtils.isEmpty(expectedUrl)
                ? expectedUrl : loadedUrl;

        // The surface is not rebound and the timestamp is not updated, but an idle player is still
        // prepared and resumed.
        if (sameSurface && !handoffPending) {
            RaldaLixDiagLog.logHandoffSkip("reattachVideoSurface",
                    "sameSurface noHandoff ageMs=" + (now - lastReattachAtMs)
                            + " state=" + player.getPlaybackState());
            finishReattachPlayback(restoreUrl, resume, -1L, false);
            return;
        }

        // Reattaches within 800 ms of the last one are collapsed, though a new surface is still
        // bound. A pending handoff bypasses the debounce so its seek is never dropped.
        if (!handoffPending && lastReattachAtMs > 0
                && (now - lastReattachAtMs) < REATTACH_DEBOUNCE_MS) {
            RaldaLixDiagLog.logHandoffSkip("reattachVideoSurface",
                    "debounce ageMs=" + (now - lastReattachAtMs)
                            + " state=" + player.getPlaybackState());
            player.clearVideoSurface();
            player.setVideoSurface(surface);
            lastBoundSurface = surface;
            finishReattachPlayback(restoreUrl, resume, -1L, false);
            return;
        }

        RaldaLixDiagLog.logPath("ARPlayerManager.reattachVideoSurface",
                "seekFromHandoff=" + handoffPending + " seekMs=" + seekMs
                        + " resume=" + resume + " sameSurface=" + sameSurface
                        + " expectedUrl=" + (expectedUrl != null ? expectedUrl : loadedUrl)
                        + " loadedUrl=" + loadedUrl
                        + " posBefore=" + getPosition()
                        + " state=" + player.getPlaybackState());

        // On the full path the same surface with a pending handoff is not rebound; only the seek
        // and resume are applied.
        if (!sameSurface) {
            player.clearVideoSurface();
            player.setVideoSurface(surface);
            lastBoundSurface = surface;
        }
        lastReattachAtMs = now;
        if (handoffPending) {
            RaldaLixDiagLog.logHandoffRestore("ARPlayerManager.reattachVideoSurface",
                    seekMs, resume, getPosition(), player.getPlaybackState());
        }
        finishReattachPlayback(restoreUrl, resume, seekMs, handoffPending);
    }

    /**
     * Disabled before release, and the field is cleared even when release throws.
     */
    private void releaseLoudnessBoost() {
        if (loudnessEnhancer == null) {
            return;
        }
        try {
            loudnessEnhancer.setEnabled(false);
            loudnessEnhancer.release();
            Log.d(TAG, "LoudnessEnhancer released");
        } catch (RuntimeException e) {
            Log.e(TAG, "LoudnessEnhancer release failed: " + e.getMessage());
        }
        loudnessEnhancer = null;
    }

    /**
     * Runs inline on the main looper and posts otherwise; a posted action is dropped if release
     * clears the queue before it runs.
     */
    private void runOnMain(Runnable action) {
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
            action.run();
        } else {
            mainHandler.post(action);
        }
    }

    /**
     * 600 millibels is a +6 dB target gain. Later READY events return early while an enhancer
     * exists. If construction throws, the field stays null and the next READY tries again.
     */
    final void setupLoudnessBoost() {
        if (loudnessEnhancer != null) {
            return;
        }
        try {
            int sessionId = player.getAudioSessionId();
            if (sessionId <= 0) {
                return;
            }
            loudnessEnhancer = new LoudnessEnhancer(sessionId);
            loudnessEnhancer.setTargetGain(600);
            loudnessEnhancer.setEnabled(true);
            Log.d(TAG, "LoudnessEnhancer enabled, gain=" + loudnessEnhancer.getTargetGain() + "mB");
        } catch (RuntimeException e) {
            Log.e(TAG, "LoudnessEnhancer failed: " + e.getMessage());
            loudnessEnhancer = null;
        }
    }

    /**
     * Null and already registered listeners, compared with equals, are ignored.
     */
    public void addListener(PlaybackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Empty or null disables all text tracks; otherwise text is enabled with lang as a preference,
     * not a forced choice. The change stays in the player's track selection parameters across
     * later plays.
     */
    public void applySubtitle(String lang) {
        if (released) {
            return;
        }
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        if (TextUtils.isEmpty(lang)) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setPreferredTextLanguage(lang);
        }
        player.setTrackSelectionParameters(builder.build());
    }

    /**
     * Forgetting the last surface makes the next reattach treat the same Surface object as new and
     * rebind it.
     */
    public void clearVideoSurface() {
        if (released) {
            return;
        }
        lastBoundSurface = null;
        player.clearVideoSurface();
    }

    public void forward() {
        forward(10_000);
    }

    public List<AudioTrackInfo> getAudioTracks() {
        if (released) {
            return Collections.emptyList();
        }
        return collectAudioTracks();
    }

    /**
     * An unknown duration, which the player reports as a negative value, comes back as 0.
     */
    public long getDuration() {
        if (released) {
            return 0;
        }
        long d = player.getDuration();
        return d > 0 ? d : 0;
    }

    public long getPosition() {
        if (released) {
            return 0;
        }
        long p = player.getCurrentPosition();
        return p > 0 ? p : 0;
    }

    /** Size of the current video's frames, 0 until the first format is known. */
    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public boolean isPlaying() {
        return !released && player.isPlaying();
    }

    public boolean isReleased() {
        return released;
    }

    /** The underlying player, for views that show it; null once released. */
    public ExoPlayer getPlayer() {
        return released ? null : player;
    }

    public void pause() {
        if (!released) {
            player.pause();
        }
    }

    public void play(String url) {
        play(url, false);
    }

    /**
     * Called off the main thread, it posts the play, so it is dropped if release runs first.
     */
    public void play(String url, boolean isLive) {
        runOnMain(() -> playInternal(url, isLive));
    }

    /**
     * With no expected URL, the handoff lookup uses the URL RaldaLixHandoff reports as loaded.
     */
    public void reattachVideoSurface(Surface surface) {
        reattachVideoSurface(surface, null);
    }

    /**
     * 绑定 Surface；若有该 URL 待恢复的进度则 {@code prepare + seek + play}。
     */
    public void reattachVideoSurface(Surface surface, @Nullable String expectedUrl) {
        runOnMain(() -> reattachVideoSurfaceInternal(surface, expectedUrl));
    }

    /**
     * The flag is set first so posted tasks do nothing, then listeners and queued posts are
     * dropped so no late callback fires. The enhancer goes before the player. A failing stop or
     * release is only logged.
     */
    public void release() {
        if (released) {
            return;
        }
        released = true;
        listeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        releaseLoudnessBoost();
        try {
            player.stop();
        } catch (Exception e) {
            Log.e(TAG, "stop failed", e);
        }
        try {
            player.release();
        } catch (Exception e) {
            Log.e(TAG, "release failed", e);
        }
        instance = null;
        Log.d(TAG, "PlayerManager released");
    }

    public void removeListener(PlaybackListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Only calls play when the player is not already playing.
     */
    public void resume() {
        if (!released && !player.isPlaying()) {
            player.play();
        }
    }

    public void rewind() {
        rewind(10_000);
    }

    /**
     * Logs the position before the seek, then passes the target through unchanged.
     */
    public void seekTo(long positionMs) {
        if (released) {
            return;
        }
        RaldaLixDiagLog.logPath("ARPlayerManager.seekTo",
                "targetMs=" + positionMs + " posBefore=" + getPosition()
                        + " state=" + player.getPlaybackState());
        player.seekTo(positionMs);
    }

    /**
     * Indices are those from collectAudioTracks. They are checked again inside the task because
     * tracks may change before it runs, and an unsupported or out-of-range track is silently
     * ignored. The override replaces any earlier one for that group's type.
     */
    public void setAudioTrack(int groupIndex, int trackIndex) {
        if (released) {
            return;
        }
        runOnMain(() -> {
            if (released || player == null) {
                return;
            }
            Tracks tracks = player.getCurrentTracks();
            if (tracks == null) {
                return;
            }
            List<Tracks.Group> groups = tracks.getGroups();
            if (groupIndex < 0 || groupIndex >= groups.size()) {
                return;
            }
            Tracks.Group g = groups.get(groupIndex);
            if (g.getType() != C.TRACK_TYPE_AUDIO) {
                return;
            }
            TrackGroup group = g.getMediaTrackGroup();
            if (trackIndex < 0 || trackIndex >= group.length || !g.isTrackSupported(trackIndex)) {
                return;
            }
            TrackSelectionParameters params = player.getTrackSelectionParameters()
                    .buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(group, trackIndex))
                    .build();
            player.setTrackSelectionParameters(params);
            Log.d(TAG, "setAudioTrack gi=" + groupIndex + " ti=" + trackIndex);
        });
    }

    /**
     * Read only by the next play, not applied to the current item.
     */
    public void setPreferredSubtitleLang(String lang) {
        this.preferredSubtitleLang = lang;
    }

    /**
     * Copied so later changes to the caller's list have no effect; the list is read when the next
     * media item is built.
     */
    public void setSubtitles(List<SubtitleInfo> subtitles) {
        this.subtitles = subtitles == null || subtitles.isEmpty()
                ? null
                : new ArrayList<>(subtitles);
    }

    /**
     * Binds without clearing first and records the surface, so a later reattach with it takes the
     * same-surface path.
     */
    public void setVideoSurface(Surface surface) {
        runOnMain(() -> {
            if (released) {
                return;
            }
            player.setVideoSurface(surface);
            lastBoundSurface = surface;
        });
    }

    public void togglePlayPause() {
        if (released) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.play();
        }
    }

    /**
     * Clamped to the duration. Example: position 55 s, duration 60 s, ms 10 s gives a seek to 60
     * s.
     */
    public void forward(long ms) {
        if (released) {
            return;
        }
        long pos = player.getCurrentPosition();
        long dur = player.getDuration();
        seekTo(Math.min(dur, pos + ms));
    }

    /**
     * Clamped at 0. Example: position 4 s, rewind 10 s gives a seek to 0.
     */
    public void rewind(long ms) {
        if (released) {
            return;
        }
        long pos = player.getCurrentPosition();
        seekTo(Math.max(0, pos - ms));
    }

    // Entry points for the manager's posted tasks (PlayerActionTask, PlayerEventTask, IntPairTask).
    static void dispatchReattachSurface(ARPlayerManager manager, Surface surface, @Nullable String expectedUrl) {
        // Unlike reattachVideoSurface, calls the internal step directly on the caller's thread
        // with no runOnMain hop.
        manager.reattachVideoSurfaceInternal(surface, expectedUrl);
    }

    static void dispatchAudioTrack(ARPlayerManager manager, int groupIndex, int trackIndex) {
        // setAudioTrack still moves its work onto the main looper through runOnMain.
        manager.setAudioTrack(groupIndex, trackIndex);
    }

    static void dispatchVideoSurface(ARPlayerManager manager, Surface surface) {
        manager.setVideoSurface(surface);
    }

    // Main-thread halves of the player listener's callbacks, for PlayerEventTask: each hands the
    // value to every registered PlaybackListener.
    static void dispatchTracksChanged(ARPlayerManager manager, List<AudioTrackInfo> tracks) {
        for (PlaybackListener listener : manager.listeners) {
            listener.onAudioTracksChanged(tracks);
        }
    }

    static void dispatchCues(ARPlayerManager manager, CharSequence text) {
        for (PlaybackListener listener : manager.listeners) {
            listener.onCues(text);
        }
    }

    static void dispatchPlayerError(ARPlayerManager manager, PlaybackException error) {
        for (PlaybackListener listener : manager.listeners) {
            listener.onPlaybackError(error);
        }
    }
}
