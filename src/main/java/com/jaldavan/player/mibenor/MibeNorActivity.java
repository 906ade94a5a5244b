/*
 * Plays an album episode, a local file or a live stream, first fetching the album detail over HTTP
 * when an album id is given. Every start goes through startMedia, which sends playback to the
 * glasses when an AR session is active, glasses are connected or the device is itself a glasses
 * host, and to the phone's Jzvd player otherwise. In AR mode a black overlay built in onCreate
 * covers the screen. It turns touches into seek drags and into taps that show a header and control
 * bar, which a one-second idle ticker hides again. Most fields are public, and the helper
 * listeners are handed this activity, so they can read and change its state. exitArMode undoes
 * showArMode and hands the AR position back to the phone player.
 */
package com.jaldavan.player.mibenor;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jaldavan.arplayer.ARGlassesPresentationManager;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.IArGlassesVideoHost;
import com.jaldavan.arplayer.LocalVideoValidator;
import com.jaldavan.arplayer.RaldaLixHandoff;
import com.jaldavan.arplayer.RaldaLixSession;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.arplayer.subtitle.ArSubtitleController;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.media.AudioTrackInfo;
import com.jaldavan.common.media.SubtitleInfo;
import com.jaldavan.player.R;
import com.lxj.xpopup.impl.BottomListPopupView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.audio.StringUtils;
import app.util6.AppUtil;
import app.databinding3.AbstractVideoPlayerBinding;
import app.loading.LoadingActivity;
import app.mibenor.listeners.GlassesListener;
import app.mibenor.listeners.MibeNorClickListener;
import app.mibenor.listeners.MibeNorDialogListener;
import app.mibenor.listeners.PlayerCallbackListener;
import app.mibenor.listeners.PlayerGestureListener;
import app.mibenor.listeners.ProgressTicker;
import app.mibenor.listeners.RaldaLixListener;
import app.mibenor.listeners.RetryTask;
import app.mibenor.listeners.UrlResultHandler;
import app.mibenor.listeners.VideoSurfaceConsumer;
import cn.jzvd.Jzvd;
import network.HttpConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import util.AppUtils;

/**
 * 点播播放页：专辑、本地视频或直播。手机上用 Jzvd 播放；AR 眼镜连接后切到 AR 模式，由共享的
 * ARPlayerManager 把画面送到眼镜的渲染 Surface，手机屏幕变成触控板（滑动调进度和亮度，点按显示控制条）。
 */
@Route(path = "/player/MibeNor")
public class MibeNorActivity extends LoadingActivity<AbstractVideoPlayerBinding, BaseViewModel> {

    private static final String TAG = "MibeNorActivity";

    /** Display mode the screen starts in; read by the listeners before they act. */
    public static final int defaultMode = 0;

    // ==================== 启动参数 ====================
    private String albumId;
    /**
     * Position to start from, in ms. The first start uses it and resets it to 0, so later media
     * start from the beginning, or in AR from a handoff position.
     */
    private long resumeMs;
    /**
     * Episode the caller asked for; showAlbum falls back to 0 when it is outside the playlist.
     */
    private int episodeIndex;
    private String liveUrl;
    /**
     * Address of a local file, used only when albumId is "LOCAL"; it is also the id the phone
     * player keeps progress and history under.
     */
    private String localVideoUrl;
    private String localVideoName;
    /** Live streams play without seeking or a duration. */
    public boolean liveMode;

    // ==================== 播放状态 ====================
    public AlbumDetailCardViewModel albumDetail;
    /** Index in albumDetail.playlist of the episode playing; an episode row's click compares against it. */
    public int episodeIndexCurrent;
    /** The episode rows, when the screen shows them; a row's click moves its selection. */
    public app.mibenor.listeners.EpisodeAdapter episodeAdapter;
    /**
     * Media URL last started by startMedia or startRaldaLix; exitArMode restarts it on the phone
     * when it is not empty.
     */
    public String currentMediaUrl;
    private String currentTitle = "";
    /**
     * Shared player from ARPlayerManager.getInstance, null until the first AR start; calls outside
     * startRaldaLix check it for null first.
     */
    public ARPlayerManager arPlayer;
    /**
     * Host whose renderer surface the AR video is drawn on; set by startRaldaLix and
     * reattachPlayback, cleared by exitArMode.
     */
    public IArGlassesVideoHost glassesHost;
    /**
     * True between showArMode and exitArMode; the lifecycle methods use it to choose between the
     * AR player and Jzvd.
     */
    public boolean arModeActive;
    /**
     * Reset to 0 by startMedia for each new media.
     */
    public int retryCount;
    /** Media URL whose default AR audio track was already applied. */
    public String defaultTrackUrl;
    /** Media URL whose default track of the phone player was already applied. */
    public String lastSubtitleUrl;
    public boolean multiAudio = true;
    /**
     * Empty lists until tracks are reported, so the label code can loop over them without a null
     * check.
     */
    public List<AudioTrackInfo> audioTracks = Collections.emptyList();
    public List<AudioTrackInfo> secondaryAudioTracks = Collections.emptyList();
    public List<SubtitleInfo> subtitleList;
    public boolean hasSubtitles;
    public String subtitleLang;
    public boolean firstCueLogged;
    public final ArSubtitleController subtitleController = new ArSubtitleController();
    /** Trial limit: while resumedFromPause is set, playback stops at defaultStartMs. */
    public boolean resumedFromPause;
    public long defaultStartMs;
    /**
     * While set, onResume and reattachPlayback leave the AR player paused.
     */
    public boolean pausedByUser;

    // ==================== 线程 ====================
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Both handlers run on the main thread; onDestroy clears every callback on each, so no ticker,
     * retry or hide step runs after the screen is gone.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * exitArMode removes it from uiHandler, so a queued retry does not fire after AR mode ends.
     */
    public RetryTask retryTask;
    private RaldaLixListener playbackListener;
    private GlassesListener glassesListener;
    /**
     * Made once in onCreate. showArMode removes any queued copy before posting it, so only one
     * runs.
     */
    private ProgressTicker progressTicker;
    private final Runnable hideTicker = new Runnable() {
        @Override
        public void run() {
            // Counts idle seconds; a touch resets idleTicks, so the controls hide 4 s after the last one.
            if (!controlsVisible) return;
            // Example: after scheduleHideControls sets idleTicks to 0, the ticker runs at 1, 2, 3
            // and 4 s. The fourth run reaches 4 and hides the controls; earlier runs repost for
            // one more second.
            if (++idleTicks >= 4) {
                hideArControls();
            } else {
                uiHandler.postDelayed(this, 1000L);
            }
        }
    };

    // ==================== AR 控制条 ====================
    public View arHeaderView;
    public View arControlsView;
    public View arOverlayView;
    public View arProgressView;
    /**
     * The control bar's SeekBar, typed as ProgressBar; seekByScroll sets its progress in
     * milliseconds.
     */
    public ProgressBar progressBar;
    public ProgressBar volumeSeekBar;
    public TextView timeCurrentView;
    public TextView timeTotalView;
    public TextView volumeLabel;
    public TextView brightnessLabel;
    public TextView glassesStatusView;
    public TextView ratioLabel;
    private TextView displayModeLabel;
    public TextView audioTrackButton;
    public TextView audioTrackLabel;
    public View subtitleButton;
    /**
     * While false, hideTicker stops. hideArControls clears it together with controlsShown, and
     * endGesture restarts the countdown only when both are set.
     */
    public boolean controlsVisible;
    public boolean controlsShown;
    /**
     * Seconds since the last touch, counted by hideTicker and reset by scheduleHideControls.
     */
    public int idleTicks;

    // ==================== 手势 ====================
    public boolean touchHandled;
    /** Locked gesture direction: 0 none yet, 1 horizontal (seek), 2 vertical (brightness). */
    public int ratioIndex;
    /** Screen side of a scroll outside AR mode: 0 none yet, 1 left (volume), 2 right (brightness). */
    public int lastTouchCount;
    public float seekBaseRatio;
    public float touchLastY;
    public float volumeStart;
    public float brightnessStart;
    public float brightnessDelta;
    /** Pending seek target of a horizontal drag, or -1. */
    public long seekTargetMs = -1L;
    /**
     * Set by seekByScroll once a drag has moved the seek target; endGesture clears it on lift.
     */
    public boolean seekWasTracked;

    @Override
    public int getLayoutId() {
        return R.layout.activity_film_play;
    }

    @Override
    public BaseViewModel createViewModel() {
        // No view model: this screen loads its data itself in loadAlbum.
        return null;
    }

    @Override
    public void onRetry() {
        // The loading screen's retry fetches the album again.
        loadAlbum();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen stays on during playback, and also while the phone serves as the AR touch
        // pad.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        albumId = getIntent().getStringExtra("albumId");
        resumeMs = getIntent().getLongExtra("resumeMs", 0L);
        episodeIndex = getIntent().getIntExtra("episodeIndex", 0);
        liveMode = getIntent().getBooleanExtra("live", false);
        liveUrl = getIntent().getStringExtra("liveUrl");
        localVideoUrl = getIntent().getStringExtra("localVideoUrl");
        localVideoName = getIntent().getStringExtra("localVideoName");

        float density = getResources().getDisplayMetrics().density;
        // Screen width in pixels. seekByScroll divides a drag's distance by it, so a drag across
        // the full width moves 120 s.
        volumeStart = getResources().getDisplayMetrics().widthPixels;
        // 24 dp in pixels, e.g. 72 px at density 3.
        brightnessStart = 24 * density;
        brightnessDelta = 24 * density;
        // Built before any media starts, because startMedia below can reach showArMode, which
        // shows arOverlayView.
        buildArControls();

        retryTask = new RetryTask(this);
        progressTicker = new ProgressTicker(this, 0);
        glassesListener = new GlassesListener(this);
        // onDestroy unregisters this same instance.
        GlassesHelper.getInstance().addListener(glassesListener);

        AbstractVideoPlayerBinding b = binding;
        // The track row is null-checked before its click is wired.
        if (b != null && b.trackLayout != null) {
            b.trackLayout.setOnClickListener(new MibeNorClickListener(this, 0));
        }

        // The id "LOCAL" marks a file from the local library rather than an album on the server; a
        // null address is checked as an empty Uri.
        if ("LOCAL".equals(albumId)) {
            int check = LocalVideoValidator.check(this, Uri.parse(localVideoUrl == null ? "" : localVideoUrl));
            // A file that is not a video closes the screen at once.
            if (check == LocalVideoValidator.NOT_VIDEO) {
                AppUtils.showToast(this, "该文件不是可播放的视频");
                finish();
            } else if (check == LocalVideoValidator.RISKY_CONTAINER) {
                // Either button decides: play anyway, or leave.
                new AlertDialog.Builder(this)
                        .setMessage("该视频格式可能无法正常播放，是否继续？")
                        .setPositiveButton("继续", new MibeNorDialogListener(this, 0))
                        .setNegativeButton("取消", new MibeNorDialogListener(this, 1))
                        .setCancelable(false)
                        .show();
            } else {
                // Any other validator result plays directly.
                playLocalVideo();
            }
        } else if (liveMode && !TextUtils.isEmpty(liveUrl)) {
            // A live stream with an address plays at once with no title; a live request without
            // one falls through to the album fetch.
            startMedia(liveUrl, "");
        } else {
            loadAlbum();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the player in use is paused: the AR player in AR mode, Jzvd otherwise.
        if (arModeActive) {
            // The glasses keep showing the video only while this screen is in front.
            if (arPlayer != null) arPlayer.pause();
        } else {
            // A local video's record in the library keeps where it was left, as the AR playback's does.
            if ("LOCAL".equals(albumId)) {
                AppUtil.updateHistoryEntry(binding.videoPlayer.getCurrentPositionWhenPlaying(), binding.videoPlayer.getDuration(), localVideoUrl);
            }
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (arModeActive) {
            // A pause the user chose survives leaving and coming back.
            if (arPlayer != null && !pausedByUser) arPlayer.resume();
        } else {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHandler.removeCallbacksAndMessages(null);
        mainHandler.removeCallbacksAndMessages(null);
        GlassesHelper.getInstance().removeListener(glassesListener);
        // Only this screen's listener is removed. The shared player stays, and its surface is
        // released only if this screen was drawing on it in AR mode.
        if (arPlayer != null) {
            arPlayer.removeListener(playbackListener);
            if (arModeActive) {
                arPlayer.pause();
                arPlayer.clearVideoSurface();
            }
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd handles back first; the activity closes only when Jzvd does not consume the press.
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    // ==================== 数据 ====================

    /** Fetches the album and plays the episode asked for (0 when out of range). */
    private void loadAlbum() {
        // Without an album id nothing is fetched and the user sees a toast.
        if (TextUtils.isEmpty(albumId)) {
            AppUtils.showToast(this, "影片不存在");
            return;
        }
        // The id is URL-encoded into the query string.
        String url = HttpConfig.getInstance().baseUrl + "/api/portal/videos/filmdetail?id=" + Uri.encode(albumId);
        // Read on the main thread before the worker starts; a null token is sent as an empty
        // header.
        String token = StringUtils.getUserToken();
        new Thread(() -> {
            String error = null;
            AlbumDetailDataBean bean = null;
            // try-with-resources closes the response. Any failure, including a body that is not
            // JSON, ends in the catch and reports a network error.
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url)
                    .header("User-Token", token == null ? "" : token)
                    .header("XX-Device-Type", "android").build()).execute()) {
                JSONObject json = new JSONObject(response.body().string());
                JSONObject data = json.optJSONObject("data");
                // Only code 1 with a data object counts as success. Otherwise the server's msg is
                // shown, or a default when it has none.
                if (json.optInt("code") == 1 && data != null) {
                    bean = new Gson().fromJson(data.toString(), AlbumDetailDataBean.class);
                } else {
                    error = json.optString("msg", "影片不存在");
                }
            } catch (Exception e) {
                Log.w(TAG, "film detail failed", e);
                error = "网络异常";
            }
            // Copied into effectively final locals so the UI lambda can capture them.
            AlbumDetailDataBean result = bean;
            String message = error;
            runOnUiThread(() -> {
                // The result is handled on the main thread and dropped when the screen is already
                // closing.
                if (isFinishing() || isDestroyed()) return;
                if (result == null) {
                    AppUtils.showToast(this, message);
                } else {
                    showAlbum(result);
                }
            });
        }).start();
    }

    /**
     * Turns the fetched album into the card model, fills the episode row and the player's episode
     * list, then plays the chosen episode. With an empty playlist only a toast is shown, though
     * albumDetail is still kept.
     */
    private void showAlbum(AlbumDetailDataBean bean) {
        AlbumDetailCardViewModel detail = AlbumDetailCardViewModel.of(bean);
        albumDetail = detail;
        if (detail.playlist.isEmpty()) {
            AppUtils.showToast(this, "暂无可播放的剧集");
            return;
        }
        // Example: episodeIndex 5 with a three-episode playlist, or -1, both play index 0; 2 plays
        // index 2.
        int index = episodeIndex >= 0 && episodeIndex < detail.playlist.size() ? episodeIndex : 0;
        episodeIndexCurrent = index;
        // The film's name over its episode row; the player's 选集 drawer lists the same episodes.
        binding.thirdText.setText(detail.vod_name);
        episodeAdapter = new app.mibenor.listeners.EpisodeAdapter(new PlayerCallbackListener(this, 2));
        episodeAdapter.episodes.addAll(detail.playlist);
        episodeAdapter.selectedIndex = index;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerView.setAdapter(episodeAdapter);
        binding.videoPlayer.setAlbumVideoList(detail.episodes());
        binding.videoPlayer.setIsPeroids(detail.isPeriod());
        playEpisode(detail.playlist.get(index), false);
    }

    /** Plays one episode; a missing address goes to the request's error path. */
    public void playEpisode(AlbumDetailDataBean.VideoEpisodeInfoBean episode, boolean isRetry) {
        // A null episode is ignored.
        if (episode == null) return;
        String name = albumDetail != null ? albumDetail.vod_name : "";
        String url = episode.getPlayurl();
        if (TextUtils.isEmpty(url)) {
            // The handler gets the episode, its id, the album name and the retry flag, and is
            // called at once with a null URL.
            new UrlResultHandler(this, episode.getId(), name, isRetry, episode).onUrlResolved(null);
            return;
        }
        // Example: album "A" and episode "第2集" give "A 第2集"; an episode without a title uses the
        // album name alone.
        String title = TextUtils.isEmpty(episode.getTitle()) ? name : name + " " + episode.getTitle();
        // The phone's player keeps the album and episode that its progress and watch record are kept under.
        if (binding != null && binding.videoPlayer != null) {
            binding.videoPlayer.setAlbumId(albumId);
            binding.videoPlayer.setAlbum_vid(episode.getId());
        }
        startMedia(url, title);
    }

    /** Plays the local file passed in by the local library. */
    public void playLocalVideo() {
        // An empty address closes the screen after the toast.
        if (TextUtils.isEmpty(localVideoUrl)) {
            AppUtils.showToast(this, "视频地址无效");
            finish();
            return;
        }
        // The library lists the video by its address, and the player keeps its progress under the same id.
        AppUtil.addVideoHistory(this, localVideoUrl, localVideoName);
        binding.videoPlayer.setWorkId(localVideoUrl);
        // A file on the phone plays as it is, not through the caching proxy (as a downloaded video does).
        binding.videoPlayer.setNeedUseCacheUrl(false);
        startMedia(localVideoUrl, localVideoName == null ? "" : localVideoName);
    }

    /** Starts a media URL on the glasses when a session is up, else on the phone's player. */
    private void startMedia(String url, String title) {
        // Each new media resets the retry count and the first-cue flag, so values from the
        // previous media do not carry over.
        currentMediaUrl = url;
        currentTitle = title;
        retryCount = 0;
        firstCueLogged = false;
        GlassesHelper glasses = GlassesHelper.getInstance();
        // Any one of these three conditions sends playback to the glasses instead of the phone.
        if (RaldaLixSession.isActive() || glasses.isGlassesConnected() || glasses.isGlassesHostDevice()) {
            showArMode();
            startRaldaLix(url, title);
            return;
        }
        JzvdCustom player = binding != null ? binding.videoPlayer : null;
        if (player != null) {
            player.setUp(url, title);
            // The first start uses resumeMs and then clears it, so the next episode starts from 0.
            player.seekToInAdvance = resumeMs;
            resumeMs = 0L;
            player.startVideo();
        }
    }

    // ==================== AR 模式 ====================

    /** The glasses' video host: this device's own inline host, or the presentation on the glasses. */
    public IArGlassesVideoHost resolveGlassesHost() {
        // A host device with the inline host view in its layout draws there; otherwise the
        // presentation is used, and startRaldaLix handles a null result.
        if (GlassesHelper.getInstance().isGlassesHostDevice() && binding != null && binding.arHost != null) {
            return binding.arHost;
        }
        return ARGlassesPresentationManager.getInstance().getPresentation();
    }

    /** The shared AR player, made on first use: the phone's own playback goes through Jzvd. */
    private void ensureArPlayer() {
        // The listener is added once, together with the player; onDestroy removes it again.
        if (arPlayer == null) {
            arPlayer = ARPlayerManager.getInstance(this);
            playbackListener = new RaldaLixListener(this);
            arPlayer.addListener(playbackListener);
        }
    }

    /** Turns the phone screen into the AR touch pad. */
    public void showArMode() {
        ensureArPlayer();
        arModeActive = true;
        RaldaLixSession.setActive(true);
        // The phone's Jzvd playback is paused so only the glasses play.
        Jzvd.goOnPlayOnPause();
        arOverlayView.setVisibility(View.VISIBLE);
        arOverlayView.bringToFront();
        updateDisplayModeLabels();
        // Removing before posting keeps a single progress ticker running, even if showArMode is
        // called again.
        uiHandler.removeCallbacks(progressTicker);
        uiHandler.post(progressTicker);
    }

    /** Starts AR playback of url, from the resume position when one is pending. */
    public void startRaldaLix(String url, String title) {
        ensureArPlayer();
        currentMediaUrl = url;
        currentTitle = title;
        // A pending resume position wins; otherwise a position left by an earlier handoff for this
        // same URL is used. Example: resumeMs 0 and a pending 90000 for this URL start at 90 s.
        long start = resumeMs > 0 ? resumeMs : RaldaLixHandoff.consumePendingSeekMsForUrl(url);
        resumeMs = 0L;
        IArGlassesVideoHost host = resolveGlassesHost();
        glassesHost = host;
        // Without a host, the player starts at once and the start position goes into a task posted
        // 500 ms later.
        if (host == null) {
            arPlayer.play(url, liveMode);
            if (start > 0) uiHandler.postDelayed(new app.audio.ActionTask(this, start, 1), 500L);
            return;
        }
        subtitleController.setHost(host);
        // The renderer is started first. Its surface may exist already or arrive later, and the
        // consumer gets it in either case, along with the URL and start position.
        host.ensureRendererStarted();
        VideoSurfaceConsumer consumer = new VideoSurfaceConsumer(this, url, start);
        Surface surface = host.getRendererSurface();
        if (surface != null) {
            consumer.accept(surface);
        } else {
            host.setOnRendererSurfaceReadyListener(consumer::accept);
        }
    }

    /** Hands the loaded media on to the glasses' current surface without reloading it. */
    public void reattachPlayback(String url, String title) {
        currentTitle = title;
        IArGlassesVideoHost host = glassesHost != null ? glassesHost : resolveGlassesHost();
        Surface surface = host != null ? host.getRendererSurface() : null;
        // Reattaching needs a player, a host surface and the same media still loaded; without all
        // three, playback starts anew.
        if (arPlayer == null || surface == null || !hasResumableMedia(url)) {
            startRaldaLix(url, title);
            return;
        }
        glassesHost = host;
        subtitleController.setHost(host);
        // The loaded media keeps its position; only the output surface changes.
        arPlayer.reattachVideoSurface(surface, url);
        if (!pausedByUser) arPlayer.resume();
    }

    public boolean hasResumableMedia(String url) {
        // True only when a player exists and the handoff reports this URL as the media loaded in
        // it.
        return arPlayer != null && RaldaLixHandoff.isSameMediaLoaded(arPlayer, url);
    }

    /** Leaves AR mode and carries on from the same position on the phone's player. */
    public void exitArMode() {
        // The position is read before the player pauses and releases the surface, and then becomes
        // the phone's start position.
        long position = arPlayer != null ? arPlayer.getPosition() : 0L;
        if (arPlayer != null) {
            arPlayer.pause();
            arPlayer.clearVideoSurface();
        }
        arModeActive = false;
        RaldaLixSession.setActive(false);
        glassesHost = null;
        // The progress ticker and any queued retry stop, so neither touches the AR player after AR
        // mode ends.
        uiHandler.removeCallbacks(progressTicker);
        uiHandler.removeCallbacks(retryTask);
        hideArControls();
        arOverlayView.setVisibility(View.GONE);
        // With no media URL yet, the phone player is left as it is.
        if (!TextUtils.isEmpty(currentMediaUrl)) {
            resumeMs = position;
            JzvdCustom player = binding != null ? binding.videoPlayer : null;
            if (player != null) {
                player.setUp(currentMediaUrl, currentTitle);
                player.seekToInAdvance = resumeMs;
                resumeMs = 0L;
                player.startVideo();
            }
        }
    }

    /**
     * Restarts the four-second hide countdown from zero, removing any queued tick first so only
     * one counts.
     */
    public void scheduleHideControls() {
        idleTicks = 0;
        uiHandler.removeCallbacks(hideTicker);
        uiHandler.postDelayed(hideTicker, 1000L);
    }

    /**
     * Hides the overlay's header and bar, plus two views of the inflated layout looked up by id
     * when present, and stops the countdown.
     */
    public void hideArControls() {
        controlsVisible = false;
        controlsShown = false;
        uiHandler.removeCallbacks(hideTicker);
        arHeaderView.setVisibility(View.GONE);
        arControlsView.setVisibility(View.GONE);
        View header = findViewById(2131362000);
        View controls = findViewById(2131361999);
        if (header != null) header.setVisibility(View.GONE);
        if (controls != null) controls.setVisibility(View.GONE);
    }

    /** In a side-by-side 3D mode the controls take the left half, which the glasses show to one eye. */
    public void updateStereoLayout() {
        boolean stereo = GlassesHelper.getInstance().is3dDisplayMode();
        // Example: on a screen 1920 px wide, the header and bar get 960 px each in 3D and full
        // width in 2D.
        int width = stereo ? getResources().getDisplayMetrics().widthPixels / 2 : ViewGroup.LayoutParams.MATCH_PARENT;
        for (View view : new View[]{arHeaderView, arControlsView}) {
            // Only the width changes; the other layout parameters set in buildArControls are kept.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            view.setLayoutParams(params);
        }
    }

    public void updateDisplayModeLabels() {
        displayModeLabel.setText(GlassesHelper.getInstance().is3dDisplayMode() ? "3D" : "2D");
    }

    public long getDurationMs() {
        // A negative duration from the player counts as 0, which turns off drag seeking in
        // seekByScroll.
        return arPlayer != null ? Math.max(0L, arPlayer.getDuration()) : 0L;
    }

    /** Called when the trial part has been played: playback stays paused until the user is VIP. */
    public void requireVipForPlayback() {
        // With resumedFromPause cleared, the trial limit no longer applies; the VIP screen opens
        // through the router.
        resumedFromPause = false;
        AppUtils.showToast(this, "试看结束，开通VIP观看完整版");
        ARouter.getInstance().build("/user/Vip").navigation();
    }

    // ==================== 音轨与字幕 ====================

    /** Shows a bottom list of the supported tracks; the listener gets the chosen row. */
    public void showTrackSelection(List<AudioTrackInfo> tracks, Object listener) {
        // Unsupported tracks are left out, and checked counts only the rows listed. Example: A
        // supported, B unsupported, and C supported and selected give rows A and C, with C checked
        // at 1. With no selected track, checked stays -1.
        List<String> labels = new ArrayList<>();
        int checked = -1;
        for (AudioTrackInfo track : tracks == null ? Collections.<AudioTrackInfo>emptyList() : tracks) {
            if (!track.supported) continue;
            if (track.selected) checked = labels.size();
            labels.add(trackLabel(track, labels.size()));
        }
        if (labels.isEmpty()) {
            AppUtils.showToast(this, "没有可切换的音轨");
            return;
        }
        BottomListPopupView popupView = new BottomListPopupView(this);
        popupView.x = "音轨";
        popupView.y = labels.toArray(new String[0]);
        popupView.A = checked;
        popupView.z = listener;
        popupView.show();
    }

    /**
     * A track's label wins, then its language, then a 1-based number among the listed tracks, e.g.
     * index 1 gives "音轨2".
     */
    private static String trackLabel(AudioTrackInfo track, int index) {
        if (!TextUtils.isEmpty(track.label)) return track.label;
        if (!TextUtils.isEmpty(track.language)) return track.language;
        return "音轨" + (index + 1);
    }

    /**
     * Counts only supported tracks, as showTrackSelection does, so a fallback number matches the
     * popup row. With no selected track, the plain "音轨" is returned.
     */
    private static String selectedLabel(List<AudioTrackInfo> tracks) {
        int index = 0;
        for (AudioTrackInfo track : tracks) {
            if (!track.supported) continue;
            if (track.selected) return trackLabel(track, index);
            index++;
        }
        return "音轨";
    }

    /** Shows the AR player's current track on the track button. */
    public void refreshAudioTrackUi() {
        audioTrackButton.setText(selectedLabel(audioTracks));
    }

    /** Shows the phone player's current track in the track row. */
    public void updateSecondaryAudioLabel() {
        LinearLayout row = binding != null ? binding.trackLayout : null;
        if (row == null) return;
        // Only the row's first text child is set.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) {
                ((TextView) row.getChildAt(i)).setText(selectedLabel(secondaryAudioTracks));
                return;
            }
        }
    }

    /** Hands the subtitles to the AR player; lang, when given, picks the track shown. */
    public void applySubtitles(String lang, List<SubtitleInfo> subtitles) {
        // The list and language are kept even when no AR player exists yet; a null lang keeps the
        // earlier choice.
        subtitleList = subtitles;
        hasSubtitles = subtitles != null && !subtitles.isEmpty();
        if (lang != null) subtitleLang = lang;
        if (arPlayer == null) return;
        // A null list is passed on as an empty one.
        arPlayer.setSubtitles(subtitles == null ? Collections.emptyList() : subtitles);
        if (subtitleLang != null) arPlayer.setPreferredSubtitleLang(subtitleLang);
    }

    // ==================== 视图 ====================

    public static String formatTime(long ms) {
        // Examples: 3725000 ms gives "1:02:05", 65000 gives "01:05", and a negative time gives
        // "00:00".
        long seconds = Math.max(0L, ms) / 1000L;
        long hours = seconds / 3600L;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, seconds / 60L % 60L, seconds % 60L);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L);
    }

    /** A horizontal drag moves the pending seek target; a screen width spans two minutes. */
    public static void seekByScroll(MibeNorActivity activity, float distanceX) {
        long duration = activity.getDurationMs();
        // No seeking for live streams, for a zero duration, or for a zero width.
        if (duration <= 0 || activity.liveMode || activity.volumeStart <= 0) return;
        // Consecutive scroll steps add up on the pending target; the first step starts from the
        // player's position.
        long base = activity.seekTargetMs >= 0 ? activity.seekTargetMs
                : activity.arPlayer != null ? activity.arPlayer.getPosition() : 0L;
        // distanceX is the finger's previous position minus its current one, so a drag to the
        // right is negative and moves forward. Example: width 1080 and distanceX -270 move the
        // target 30 s ahead.
        long target = base - (long) (distanceX / activity.volumeStart * 120000L);
        // Clamped to the range 0 to duration.
        activity.seekTargetMs = Math.max(0L, Math.min(duration, target));
        activity.seekWasTracked = true;
        activity.timeCurrentView.setText(formatTime(activity.seekTargetMs));
        activity.progressBar.setProgress((int) activity.seekTargetMs);
    }

    /** Applies a drag's pending seek once the finger is lifted, and resets the gesture state. */
    private void endGesture() {
        // The player seeks once, on lift, not on each scroll step.
        if (seekTargetMs >= 0 && arPlayer != null) {
            arPlayer.seekTo(seekTargetMs);
        }
        seekTargetMs = -1L;
        seekWasTracked = false;
        ratioIndex = 0;
        lastTouchCount = 0;
        seekBaseRatio = 0F;
        touchLastY = 0F;
        // If the controls are showing, they hide four seconds after the lift.
        if (controlsShown && controlsVisible) scheduleHideControls();
    }

    /** Builds the AR overlay: a touch pad over the player with a header and a control bar. */
    private void buildArControls() {
        // The overlay is added to the content frame, above the inflated layout.
        FrameLayout root = findViewById(android.R.id.content);
        GestureDetector detector = new GestureDetector(this, new PlayerGestureListener(this, true));
        View overlay = new FrameLayout(this);
        overlay.setBackgroundColor(0xFF000000);
        overlay.setVisibility(View.GONE);
        // Every event goes to the gesture detector, and an up or cancel also ends the gesture. The
        // overlay always consumes an up, and other events when the detector handled them.
        overlay.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) endGesture();
            return handled || action == MotionEvent.ACTION_UP;
        });
        arOverlayView = overlay;

        LinearLayout header = new LinearLayout(this);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = label("返回");
        back.setOnClickListener(new MibeNorClickListener(this, 5));
        glassesStatusView = label("");
        ratioLabel = label("");
        displayModeLabel = label("");
        TextView close = label("关闭");
        close.setOnClickListener(new MibeNorClickListener(this, 9));
        header.addView(back);
        // The status text takes the free width between back and the right-hand labels.
        header.addView(glassesStatusView, new LinearLayout.LayoutParams(0, -2, 1F));
        header.addView(displayModeLabel);
        header.addView(close);
        arHeaderView = header;

        LinearLayout controls = new LinearLayout(this);
        controls.setGravity(Gravity.CENTER_VERTICAL);
        timeCurrentView = label("00:00");
        timeTotalView = label("00:00");
        SeekBar bar = new SeekBar(this);
        progressBar = bar;
        arProgressView = bar;
        audioTrackButton = label("音轨");
        audioTrackButton.setOnClickListener(new MibeNorClickListener(this, 3));
        // Both fields point to the same view.
        audioTrackLabel = audioTrackButton;
        TextView subtitles = label("字幕");
        subtitles.setOnClickListener(new MibeNorClickListener(this, 4));
        subtitleButton = subtitles;
        controls.addView(timeCurrentView);
        controls.addView(bar, new LinearLayout.LayoutParams(0, -2, 1F));
        controls.addView(timeTotalView);
        controls.addView(audioTrackButton);
        controls.addView(subtitles);
        arControlsView = controls;

        // Header at the top and bar at the bottom, both full width; ratioLabel sits in the centre.
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(-1, -2, Gravity.TOP);
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM);
        ((FrameLayout) overlay).addView(header, top);
        ((FrameLayout) overlay).addView(ratioLabel, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        ((FrameLayout) overlay).addView(controls, bottom);
        // Header and bar start hidden, and the overlay itself stays hidden until showArMode.
        header.setVisibility(View.GONE);
        controls.setVisibility(View.GONE);
        root.addView(overlay, new FrameLayout.LayoutParams(-1, -1));
    }

    private TextView label(String text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(0xFFFFFFFF);
        // 8 dp of padding, e.g. 24 px at density 3.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
