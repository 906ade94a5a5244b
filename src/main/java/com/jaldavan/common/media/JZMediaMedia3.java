/*
 * Drives an ExoPlayer behind the Jzvd player's JZMediaInterface contract. prepare() hands any old
 * player to release and posts work to a main-looper handler, and startPlayer builds the player
 * with load, renderer, user-agent and subtitle settings, then starts playback. Callbacks from the
 * player are re-posted through handler to reach jzvd, often via task objects such as
 * MediaStateTask that call back into the static dispatch methods. Seeks and audio-track switches
 * share previousSeek, seekPending, inAudioSwitch and audioSwitchPos, which decide which seeks go
 * through and when a seek completion is reported. Analytics events are sent at prepare, at first
 * frame and on error.
 */
package com.jaldavan.common.media;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;

import com.aliyun.player.IPlayer;
import com.jaldavan.common.bean.JzvdCustom;
import com.umeng.analytics.MobclickAgent;

import app.media.AppConfig;
import app.util5.AppUtils;
import app.util7.CommonUtils;
import app.util7.RxEasyHttpUtils;
import album.VideoSourceResolver;
import download.DownloadGlobal;
import logging.Logger2;
import errors.ErrorCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class JZMediaMedia3 extends JZMediaInterface implements Player.Listener {
    private static final String TAG = "JZMediaMedia3";

    /**
     * Null until startPlayer runs and again right after release; every method here that touches it
     * checks for null first, so calls made before prepare or after release do nothing.
     */
    private ExoPlayer player;
    private Consumer<List<AudioTrackInfo>> audioTracksCallback;
    private Consumer<CharSequence> subtitleCallback;
    private Runnable bufferingCallback;
    /**
     * Wall-clock ms taken at the end of startPlayer; playCVStatistic subtracts it from the
     * first-frame time.
     */
    private long startPrepareTime;
    /**
     * Last accepted seek target; seekTo drops any request equal to it.
     */
    private long previousSeek = 0;
    /**
     * Set by seekTo and cleared at the next STATE_READY, where it triggers a single
     * jzvd.onSeekComplete.
     */
    private boolean seekPending = false;
    /**
     * While true, seekTo rejects targets more than 3000 ms from audioSwitchPos; set by
     * setAudioTrack and reset only by clearAudioSwitch.
     */
    private boolean inAudioSwitch = false;
    private long audioSwitchPos = 0;

    public JZMediaMedia3(Jzvd jzvd) {
        super(jzvd);
    }

    @Override
    public void start() {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void prepare() {
        Log.e(TAG, "prepare");
        Context context = jzvd.getContext();
        // Called first so a repeated prepare passes the previous player and thread to release
        // before the handler fields are replaced.
        release();
        mMediaHandlerThread = new HandlerThread("JZVD");
        mMediaHandlerThread.start();
        // mMediaHandler is bound to the main looper, not to the new HandlerThread, so the posted
        // work runs on the main thread.
        mMediaHandler = new Handler(context.getMainLooper());
        // The no-argument Handler binds to the calling thread's looper, so prepare must be called
        // on a thread that has one, or Android throws.
        handler = new Handler();
        mMediaHandler.post(new MultiActionRunnable(2, this, context));
    }

    /**
     * Attaches the JzvdCustom subtitle list as side-loaded WebVTT tracks; any other Jzvd type gets
     * a plain item.
     */
    private MediaItem buildMediaItem(String url) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(url);
        List<SubtitleInfo> subs = jzvd instanceof JzvdCustom
                ? ((JzvdCustom) jzvd).getSubtitles() : null;
        if (subs != null && !subs.isEmpty()) {
            List<MediaItem.SubtitleConfiguration> configs = new ArrayList<>();
            for (SubtitleInfo info : subs) {
                // Entries without a URL are skipped; if every entry is skipped no subtitle
                // configuration is set at all.
                if (info == null || TextUtils.isEmpty(info.url)) {
                    continue;
                }
                // An empty lang becomes a null language and the id falls back to the URL: lang
                // "en" gives id "en", an empty lang gives the URL as id.
                configs.add(new MediaItem.SubtitleConfiguration.Builder(Uri.parse(info.url))
                        .setMimeType(MimeTypes.TEXT_VTT)
                        .setLanguage(TextUtils.isEmpty(info.lang) ? null : info.lang)
                        .setLabel(info.name)
                        .setId(!TextUtils.isEmpty(info.lang) ? info.lang : info.url)
                        .build());
            }
            if (!configs.isEmpty()) {
                builder.setSubtitleConfigurations(configs);
            }
        }
        return builder.build();
    }

    private void startPlayer(Context context) {
        // Buffer targets in ms: keep at least 5000 and up to 50000 ahead, start playback once 1000
        // is buffered, and resume after a rebuffer once 5000 is buffered.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder()
                .setBufferDurationsMs(5000, 50000, 1000, 5000)
                .build();

        // Decoder fallback lets the renderer try another decoder when the first one fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context)
                .setEnableDecoderFallback(true);

        // The user agent is chosen in order: this built-in desktop string, then a configured
        // player UA if non-empty, then, for URLs containing "mgtv", a stored preference with its
        // own default, which wins over both.
        String ua = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/97.0.4692.99 Safari/537.36";
        if (!TextUtils.isEmpty(AppConfig.getInstance().getPlayerUserAgent())) {
            ua = AppConfig.getInstance().getPlayerUserAgent();
        }

        String uri = "";
        if (jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.getCurrentUrl() != null) {
            uri = jzvd.jzDataSource.getCurrentUrl().toString();
        }
        if (!TextUtils.isEmpty(uri) && uri.contains("mgtv")) {
            ua = (String) AppUtils.getPreference(AppConfig.getInstance().application,
                    "settings", "player_mgtv_ua",
                    "Mozilla/5.0 (X11; U; Linux i686; en-GB; rv:1.8.1.6) Gecko/20070914 imgotv-aphone-7.5.8");
        }

        // Every HTTP request from the media source carries the chosen UA; DefaultDataSource still
        // handles non-HTTP URIs such as local files.
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(ua);
        DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpFactory);
        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(context)
                .setDataSourceFactory(dataSourceFactory);

        player = new ExoPlayer.Builder(context, renderersFactory)
                .setLoadControl(loadControl)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();

        Logger2.log(TAG, "URL Link = " + uri);
        // The listener is added before the item is set and prepared, so no state or track event
        // from this load is missed.
        player.addListener(this);
        player.setMediaItem(buildMediaItem(uri));
        player.setRepeatMode(jzvd.jzDataSource.looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        // Resets the global display type to 0, which getScaleModel maps to aspect fit.
        Jzvd.setVideoImageDisplayType(0);
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        player.prepare();
        player.setPlayWhenReady(true);
        // 应用字幕偏好
        if (jzvd instanceof JzvdCustom) {
            JzvdCustom custom = (JzvdCustom) jzvd;
            if (custom.getSubtitles() != null && !custom.getSubtitles().isEmpty()) {
                // Runs once the player exists, so the language preference is already in the
                // selection parameters when text tracks load.
                applySubtitle(custom.getPreferredSubtitleLang());
            }
        }

        // One instance per player; the BUFFERING state posts it, and it reschedules itself every
        // 300 ms until fully buffered.
        bufferingCallback = new BufferingUpdate();

        // If the view's texture is not available yet, the video surface is attached later through
        // setSurface.
        if (jzvd.textureView != null) {
            SurfaceTexture surfaceTexture = jzvd.textureView.getSurfaceTexture();
            if (surfaceTexture != null) {
                Surface surface = new Surface(surfaceTexture);
                player.setVideoSurface(surface);
            }
        }

        // Start time for the prepare_duration value reported when the first frame renders.
        startPrepareTime = System.currentTimeMillis();
        playPrePareStatistic();
    }

    @Override
    public void pause() {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    @Override
    public void setVolume(float left, float right) {
        if (player != null) {
            // Only the left value is applied, because ExoPlayer has a single overall volume.
            player.setVolume(left);
        }
    }

    @Override
    public void setSpeed(float speed) {
        if (player != null) {
            // Pitch stays at 1.0, so a speed change does not shift pitch.
            PlaybackParameters params = new PlaybackParameters(speed, 1.0f);
            player.setPlaybackParameters(params);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        if (player != null) {
            player.setVideoSurface(surface);
        } else {
            Log.e(TAG, "player为空");
        }
    }

    @Override
    public void seekTo(long time) {
        // Ignored with no player, when the target repeats the last accepted one, or during an
        // audio switch when it is more than 3000 ms from the switch point: with audioSwitchPos
        // 60000, a seek to 64000 is dropped and one to 62000 goes through.
        if (player != null
                && !(inAudioSwitch && Math.abs(time - audioSwitchPos) > 3000)
                && time != previousSeek) {
            if (time >= player.getBufferedPosition()) {
                //time比bufferposition还大，说明进入了缓冲，这时需要显示加载loading。
                jzvd.onStatePreparingPlaying();
            }
            // Marks the seek so the next STATE_READY reports onSeekComplete, and records the same
            // target in jzvd.seekToInAdvance.
            seekPending = true;
            player.seekTo(time);
            previousSeek = time;
            jzvd.seekToInAdvance = time;
        }
    }

    @Override
    public void release() {
        // Does nothing unless a player and both handler fields exist. The current player and
        // thread are handed to a task posted on mMediaHandler before player is nulled, so that
        // task works on the old instance while new calls see no player.
        if (mMediaHandler != null && mMediaHandlerThread != null && player != null) {
            // Clearing the saved texture makes the next onSurfaceTextureAvailable start a fresh
            // prepare.
            SAVED_SURFACE = null;
            mMediaHandler.post(new MultiActionRunnable(4, player, mMediaHandlerThread));
            player = null;
        }
    }

    @Override
    public boolean isPlaying() {
        // Reports the play-when-ready flag, so it is also true while the player is buffering.
        return player != null && player.getPlayWhenReady();
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        Log.e(TAG, "onPlayerError " + error.getErrorCodeName());
        int errorCode = error.errorCode;
        String detail = error.getMessage();
        playErrorStatistic(errorCode, detail);

        // Error names containing IO, NETWORK or SOURCE are shown as ErrorCodes.NETWORK_ERROR:
        // ERROR_CODE_IO_NETWORK_CONNECTION_FAILED maps to it, while ERROR_CODE_DECODING_FAILED
        // keeps its raw code.
        String codeName = error.getErrorCodeName();
        int displayCode = errorCode;
        if (codeName != null) {
            if (codeName.contains("IO") || codeName.contains("NETWORK") || codeName.contains("SOURCE")) {
                displayCode = ErrorCodes.NETWORK_ERROR;  // 网络/IO 错误
            }
        }
        final int finalDisplayCode = displayCode;
        final String finalDetail = detail;
        // Posted through handler so jzvd is updated on that handler's thread; the raw code is
        // passed along as well, and JzvdCustom also receives the message.
        handler.post(() -> {
            if (jzvd instanceof JzvdCustom) {
                ((JzvdCustom) jzvd).onError(finalDisplayCode, errorCode, finalDetail);
            } else {
                jzvd.onError(finalDisplayCode, errorCode);
            }
        });
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int state) {
        Logger2.log(TAG, "onPlayerStateChanged" + state + "/ready=" + playWhenReady);
        // Each change is wrapped in a MediaStateTask of kind 1, which routes back to
        // handlePlayerStateChanged through dispatchPlayerStateChanged.
        handler.post(new MediaStateTask(this, state, playWhenReady, 1));
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        handler.post(new MultiActionRunnable(3, this, videoSize));
    }

    @Override
    public void onRenderedFirstFrame() {
        Log.e(TAG, "onRenderedFirstFrame");
        // The first rendered frame counts as a successful start for analytics.
        playCVStatistic();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        // The first texture is saved and starts a prepare; when a later texture arrives, the saved
        // one is put back on the view instead of preparing again.
        if (SAVED_SURFACE == null) {
            SAVED_SURFACE = surfaceTexture;
            prepare();
        } else {
            jzvd.textureView.setSurfaceTexture(SAVED_SURFACE);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // Returning false tells TextureView not to release the texture, which keeps SAVED_SURFACE
        // valid for reuse.
        return false;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        // The list is rebuilt from the player's current tracks rather than from the tracks
        // argument, and it is posted only when a callback is set.
        List<AudioTrackInfo> audioTracks = collectAudioTracks();
        if (audioTracksCallback != null) {
            handler.post(new MultiActionRunnable(6, this, audioTracks));
        }
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        // With no subtitle callback nothing is posted.
        if (subtitleCallback == null) return;
        CharSequence text = null;
        // Only the first cue's text is passed on; an empty group yields null.
        if (cueGroup.cues != null && !cueGroup.cues.isEmpty()) {
            text = cueGroup.cues.get(0).text;
        }
        final CharSequence finalText = text;
        handler.post(new MultiActionRunnable(5, this, finalText));
    }

    // 音频轨道
    public List<AudioTrackInfo> getAudioTracks() {
        return collectAudioTracks();
    }

    /**
     * groupIndex counts all track groups, not only audio ones, matching the indices from
     * collectAudioTracks; an out-of-range, non-audio or unsupported choice returns without any
     * change.
     */
    public void setAudioTrack(int groupIndex, int trackIndex) {
        if (player == null) return;
        List<Tracks.Group> groups = player.getCurrentTracks().getGroups();
        if (groupIndex < 0 || groupIndex >= groups.size()) return;
        Tracks.Group group = groups.get(groupIndex);
        if (group.getType() != C.TRACK_TYPE_AUDIO) return;
        TrackGroup trackGroup = group.getMediaTrackGroup();
        if (trackIndex < 0 || trackIndex >= trackGroup.length) return;
        if (!group.isTrackSupported(trackIndex)) return;

        long currentPos = player.getCurrentPosition();
        // The override replaces any earlier one for the audio type, and the player then re-seeks
        // to the position captured before the change.
        TrackSelectionParameters params = player.getTrackSelectionParameters()
                .buildUpon()
                .setOverrideForType(new TrackSelectionOverride(trackGroup, trackIndex))
                .build();
        player.setTrackSelectionParameters(params);
        player.seekTo(currentPos);

        // Records the switch point and opens the 3000 ms seek window checked in seekTo; a task is
        // posted on handler 1500 ms later.
        audioSwitchPos = currentPos;
        inAudioSwitch = true;
        handler.postDelayed(new SingleArgRunnable(3, this), 1500);
    }

    @Override
    public long getCurrentPosition() {
        return player != null ? player.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        // Media3 returns C.TIME_UNSET while the duration is still unknown.
        return player != null ? player.getDuration() : 0;
    }

    // 0=FIT_PARENT→SCALE_ASPECT_FIT, 1=FILL_PARENT→SCALE_TO_FILL, 2=CROP→SCALE_ASPECT_FILL
    public IPlayer.ScaleMode getScaleModel() {
        // Any value other than 1 or 2 gives aspect fit.
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 1) {
            return IPlayer.ScaleMode.SCALE_TO_FILL;
        }
        if (Jzvd.VIDEO_IMAGE_DISPLAY_TYPE == 2) {
            return IPlayer.ScaleMode.SCALE_ASPECT_FILL;
        }
        return IPlayer.ScaleMode.SCALE_ASPECT_FIT;
    }

    public float getSpeed() {
        // Defaults to normal speed 1 when there is no player.
        return player != null ? player.getPlaybackParameters().speed : 1f;
    }

    public float getVolume() {
        // Defaults to 0 when there is no player, unlike getSpeed.
        return player != null ? player.getVolume() : 0f;
    }

    public boolean isLoop() {
        // Only REPEAT_MODE_ONE counts as looping.
        return player != null && player.getRepeatMode() == Player.REPEAT_MODE_ONE;
    }

    public void setLoop(boolean loop) {
        if (player != null) {
            player.setRepeatMode(loop ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        }
    }

    // 外部回调接口
    public void setOnAudioTracksChanged(Consumer<List<AudioTrackInfo>> callback) {
        this.audioTracksCallback = callback;
    }

    /**
     * Callbacks are invoked from handler posts, not inside the listener call; setting null here
     * makes onCues return early without posting.
     */
    public void setOnCuesChanged(Consumer<CharSequence> callback) {
        this.subtitleCallback = callback;
    }

    /** 设置字幕轨道选择（lang 为空则关闭字幕）。 */
    public void applySubtitle(String lang) {
        if (player == null) {
            return;
        }
        // buildUpon keeps the other selection settings, such as an audio override from
        // setAudioTrack; only the text-track fields change here.
        TrackSelectionParameters.Builder builder = player.getTrackSelectionParameters().buildUpon();
        if (TextUtils.isEmpty(lang)) {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true);
        } else {
            builder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                    .setPreferredTextLanguage(lang);
        }
        player.setTrackSelectionParameters(builder.build());
    }

    // 内部工具
    private List<AudioTrackInfo> collectAudioTracks() {
        List<AudioTrackInfo> result = new ArrayList<>();
        // Returns an empty list when there is no player.
        if (player == null) return result;
        Tracks tracks = player.getCurrentTracks();
        List<Tracks.Group> groups = tracks.getGroups();
        // gi is the index among all groups, so groups [video, audio, audio] give entries with gi 1
        // and 2, which is what setAudioTrack expects; unsupported tracks are listed too, flagged
        // by supported.
        for (int gi = 0; gi < groups.size(); gi++) {
            Tracks.Group group = groups.get(gi);
            if (group.getType() != C.TRACK_TYPE_AUDIO) continue;
            TrackGroup trackGroup = group.getMediaTrackGroup();
            for (int ti = 0; ti < trackGroup.length; ti++) {
                Format fmt = trackGroup.getFormat(ti);
                String label = fmt.label != null ? fmt.label : "";
                String language = fmt.language != null ? fmt.language : "";
                boolean selected = group.isTrackSelected(ti);
                boolean supported = group.isTrackSupported(ti);
                result.add(new AudioTrackInfo(gi, ti, label, language, selected, supported));
            }
        }
        return result;
    }

    private void notifyTracksChanged(List<AudioTrackInfo> tracks) {
        if (audioTracksCallback != null) {
            audioTracksCallback.accept(tracks);
        }
    }

    private void notifyCues(CharSequence text) {
        if (subtitleCallback != null) {
            subtitleCallback.accept(text);
        }
    }

    private void notifyVideoSizeChanged(VideoSize videoSize) {
        // Width is corrected for non-square pixels and truncated to int: 960x1080 with ratio 2.0
        // is reported as 1920x1080.
        jzvd.onVideoSizeChanged((int) (videoSize.width * videoSize.pixelWidthHeightRatio), videoSize.height);
    }

    private static void shutdownPlayer(ExoPlayer p, HandlerThread thread) {
        // The player is released before the thread's looper is told to quit.
        p.release();
        thread.quit();
    }

    private void clearAudioSwitch() {
        inAudioSwitch = false;
    }

    private void handlePlayerStateChanged(int playbackState, boolean playWhenReady) {
        // STATE_IDLE has no case and is ignored.
        switch (playbackState) {
            case Player.STATE_BUFFERING:
                // Buffering shows the loading state and starts the buffer-polling loop.
                jzvd.onStatePreparingPlaying();
                handler.post(bufferingCallback);
                break;
            case Player.STATE_READY:
                // Ready only changes the play state when playback is wanted; a preloading view
                // gets onPrepared instead of onStatePlaying.
                if (playWhenReady) {
                    if (jzvd.preloading) {
                        jzvd.onPrepared();
                    } else {
                        jzvd.onStatePlaying();
                    }
                }
                // A pending seek completes on any ready transition, even while paused.
                if (seekPending) {
                    seekPending = false;
                    jzvd.onSeekComplete();
                }
                break;
            case Player.STATE_ENDED:
                jzvd.onCompletion();
                break;
        }
    }

    // --- statistics ---

    private void playCVStatistic() {
        // Taken before the checks, so prepare_duration measures up to the first frame.
        long endPrepareTime = System.currentTimeMillis();
        if (jzvd == null || !(jzvd instanceof JzvdCustom)) return;
        JzvdCustom jzvdCustom = (JzvdCustom) jzvd;
        // A workId takes precedence over album_vid; the server view count is posted only in the
        // workId branch, and the promote event only in the album_vid branch.
        if (!TextUtils.isEmpty(jzvdCustom.getWorkId())) {
            RxEasyHttpUtils.postVvPlayStatistic(jzvdCustom.getWorkId());
            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_VideoName", jzvd.jzDataSource.title);
            map.put("Um_Key_VideoID", jzvdCustom.getWorkId());
            MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);
        } else if (!TextUtils.isEmpty(jzvdCustom.getAlbum_vid())) {
            Map<String, Object> map = new HashMap<>();
            map.put("Um_Key_VideoName", jzvd.jzDataSource.title);
            map.put("Um_Key_VideoID", jzvdCustom.getAlbum_vid());
            MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_ExoContentCVPlay", map);

            Map<String, String> mapPromote = new HashMap<>();
            mapPromote.put("event_name", "long_video_play_success");
            mapPromote.put("album_id", jzvdCustom.getAlbumId());
            mapPromote.put("work_id", jzvdCustom.getAlbum_vid());
            mapPromote.put("video_title", jzvdCustom.jzDataSource.title);
            String playSource = VideoSourceResolver.INSTANCE.getPlaySource(jzvdCustom);
            mapPromote.put("video_playfrom", playSource);
            mapPromote.put("video_play_cache",
                    DownloadGlobal.isCached(jzvdCustom.getAlbum_vid()) ? "1" : "0");
            // Durations outside 0 to 10000 ms are reported as 0: a first frame 12000 ms after
            // startPlayer gives "0", one at 2500 ms gives "2500".
            long duration = endPrepareTime - startPrepareTime;
            if (duration < 0 || duration > 10000) {
                duration = 0;
            }
            mapPromote.put("prepare_duration", duration + "");
            CommonUtils.logPromoteEvent(jzvd.getContext(), mapPromote);
        }
    }

    private void playErrorStatistic(int code, String msg) {
        Map<String, Object> map = new HashMap<>();
        // The title is joined to the error message with an underscore to form the reported video
        // name.
        map.put("Um_Key_VideoName", jzvd.jzDataSource.title + "_" + msg);
        MobclickAgent.onEventObject(jzvd.getContext(), "Um_Event_PlayError", map);
    }

    private void playPrePareStatistic() {
        // Sent at the end of startPlayer and only for album videos; unlike playCVStatistic, it
        // takes the play source from getCurrentSource.
        if (jzvd == null || !(jzvd instanceof JzvdCustom)) return;
        JzvdCustom jzvdCustom = (JzvdCustom) jzvd;
        if (!TextUtils.isEmpty(jzvdCustom.getAlbum_vid())) {
            Map<String, String> map = new HashMap<>();
            map.put("event_name", "long_video_play_start");
            map.put("album_id", jzvdCustom.getAlbumId());
            map.put("work_id", jzvdCustom.getAlbum_vid());
            map.put("video_title", jzvdCustom.jzDataSource.title);
            map.put("video_playfrom", jzvdCustom.getCurrentSource());
            map.put("video_play_cache",
                    DownloadGlobal.isCached(jzvdCustom.getAlbum_vid()) ? "1" : "0");
            CommonUtils.logPromoteEvent(jzvd.getContext(), map);
        }
    }

    // --- inner class ---

    public class BufferingUpdate implements Runnable {
        private BufferingUpdate() {}

        /**
         * Static route to applyBufferProgress for callers outside this inner class.
         */
        public static void dispatchBufferProgress(BufferingUpdate outer, int percent) {
            outer.applyBufferProgress(percent);
        }

        @Override
        public void run() {
            // Polls the buffered percentage: 40 posts it and schedules another poll in 300 ms,
            // while 100 removes pending polls; once player is null the loop stops.
            if (player != null) {
                int percent = player.getBufferedPercentage();
                // The percentage reaches jzvd through a posted MediaEventRunnable rather than
                // being set directly here.
                handler.post(new MediaEventRunnable(percent, 1, this));
                if (percent < 100) {
                    handler.postDelayed(bufferingCallback, 300);
                } else {
                    handler.removeCallbacks(bufferingCallback);
                }
            }
        }

        private void applyBufferProgress(int percent) {
            jzvd.setBufferProgress(percent);
        }
    }

    /**
     * These static methods give task objects outside this class a route to the private members;
     * MediaStateTask calls dispatchPlayerStateChanged this way.
     */
    public static void dispatchClearAudioSwitch(JZMediaMedia3 outer) {
        outer.clearAudioSwitch();
    }

    public static void dispatchCues(JZMediaMedia3 outer, CharSequence text) {
        outer.notifyCues(text);
    }

    public static void dispatchPrepare(JZMediaMedia3 outer, Context context) {
        outer.startPlayer(context);
    }

    public static void releasePlayer(ExoPlayer p, HandlerThread thread) {
        // Takes the player and thread as arguments, so it works on an instance already detached
        // from the player field.
        shutdownPlayer(p, thread);
    }

    public static void dispatchTracksChanged(JZMediaMedia3 outer, List<AudioTrackInfo> tracks) {
        outer.notifyTracksChanged(tracks);
    }

    public static void dispatchPlayerStateChanged(JZMediaMedia3 outer, int playbackState, boolean playWhenReady) {
        outer.handlePlayerStateChanged(playbackState, playWhenReady);
    }

    public static void dispatchVideoSizeChanged(JZMediaMedia3 outer, VideoSize videoSize) {
        outer.notifyVideoSizeChanged(videoSize);
    }
}
