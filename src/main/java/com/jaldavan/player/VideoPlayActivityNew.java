/*
 * Hosts video playback in two layouts. In normal mode a JzvdCustom player sits above a ViewPager
 * with intro and comment tabs. In AR-glasses mode that player is hidden, an overlay with its own
 * controls is shown, and video is routed to a surface on the glasses presentation. onCreate
 * injects the route extras, builds the tabs, plays a matching completed download directly, binds
 * the DLNA cast service, wires the controls and gestures to listener classes, and picks a mode
 * from the glasses connection state. showARMode and showNormalMode switch the same views and the
 * arModeActive flag, while releaseARPlayer and attachSurface move the surface between the AR
 * player manager and an optional AliPlayer. onDestroy frees the shared AR resources only when the
 * activity is finishing.
 */
package com.jaldavan.player;

import app.raldalix.GestureHandler;
import app.raldalix.GlassesCallback;
import app.raldalix.PageSelectionListener;
import app.raldalix.SeekBarHandler;
import app.raldalix.VideoPlayClickListener;
import app.raldalix.VideoPlayTouchListener;
import app.raldalix.VideoPlaybackListener;
import app.raldalix.VideoProgressRunnable;

import app.media.AppConfig;

import app.util7.Helpers;

import cast.CastManager;

import app.config.AppContextHolder;

import app.databinding3.AbstractTabBinding;

import album.episode.DetailPagerAdapter;

import download.DownloadItem;

import download.DownloadGlobal;

import app.media.handler.EventBus;
import app.media.handler.Subscribe;

import app.event.AddCommentEvent;
import events.ChangeEpisodeEvent;
import event.PlayNextEvent;
import events.UpdateCommentEvent;

import immersion.ImmersionBar;

import app.loading.LoadingActivity;

import app.player.CommentFragment;
import app.player.PlayerIntroFragment;

import app.util5.AppUtils;

import app.handler.LoadRequest;


import toast.ToastUtils;

import app.video.CallbackAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.player.AliPlayer;
import com.android.cast.dlna.dmc.DLNACastService;
import com.jaldavan.arplayer.ARGlassesPresentationManager;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.arplayer.ArGlassesPresentation;
import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.arplayer.R;
import com.jaldavan.arplayer.ThreeDFormat;
import com.jaldavan.arplayer.glasses.GlassesHelper;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.fourthline.cling.model.types.UDAServiceType;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频播放页：普通模式（视频 + TabLayout + ViewPager）与 AR 眼镜模式。
 */
@Route(path = "/video/VideoNoSmooth")
public class VideoPlayActivityNew extends LoadingActivity {

    // ====== 字段 ======
    public static final int DEFAULT_INDEX = 0;
    /**
     * First pager page; onBackPressed refreshes its intro list, and onDestroy destroys it
     * explicitly.
     */
    public PlayerIntroFragment detailFragment;
    /**
     * Second pager page; it is given the work id, or the album id when there is no header, whose
     * comments it shows.
     */
    public CommentFragment commentBean;
    /**
     * Its pageIndex holds the comment count taken from headerBean, and onAddCommentEvent shows
     * that count plus one.
     */
    public DetailPagerAdapter pagerAdapter;
    public LinearLayout toolbarContainer;
    public FrameLayout contentContainer;

    /**
     * The extras below are filled by ARouter.inject at the start of onCreate, before any of them
     * is read; an absent extra leaves the field at its default.
     */
    @Autowired(name = "collectId")
    public String collectId;
    @Autowired(name = "source_page")
    public String source_page;
    /**
     * When present, its workId overrides the workId extra and its commentCount seeds the comment
     * tab title.
     */
    @Autowired(name = "videoInfo")
    public VideoHeader headerBean;
    @Autowired(name = "workId")
    public String workId;
    @Autowired(name = "isDownLoad")
    public boolean isDownLoad;
    /**
     * Replaced in onCreate by the savePath of a matching completed download, which is then played
     * locally.
     */
    @Autowired(name = "videoPath")
    public String videoPath;
    @Autowired(name = "videoTitle")
    public String videoTitle;
    @Autowired(name = "videoCover")
    public String videoCover;
    /**
     * A non-empty albumId marks series content: it adds FLAG_SECURE, keys network playback by
     * longvideo_vid and changes which vid the download check looks for.
     */
    @Autowired(name = "albumId")
    public String albumId;
    /**
     * When set, it takes priority over album_episode in playEpisode and over the derived vid in
     * the download check.
     */
    @Autowired(name = "album_vid")
    public String album_vid;
    @Autowired(name = "album_episode")
    public int album_episode;

    // ====== AR模式字段 ======
    public JzvdCustom videoPlayer;
    /**
     * Set by showARMode and cleared by showNormalMode; onPause, onResume and updatePlayPauseIcon
     * act on the AR player only while it is true.
     */
    public boolean arModeActive = false;
    /**
     * Created lazily by ensurePlayerManager, which also adds arPlayerListener; it is released only
     * when the activity finishes.
     */
    public ARPlayerManager arPlayerManager;

    // AR眼镜 UI 引用
    public ImageButton playPauseButton;
    public SeekBar progressSeekBar;
    public TextView currentTimeView;
    public TextView durationView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView arStatusView;
    public GestureDetector gestureDetector;

    public long lastSavedPosition = -1;
    /**
     * Normal-player position in ms, captured on the switch to AR mode; playVideo hands it to
     * seekToInAdvance once and then resets it. Values of -1 or 0 mean no seek.
     */
    public long pendingSeekPosition = -1;
    /**
     * Runs hideOverlayTask on the UI thread; showNormalMode and onDestroy remove its callbacks so
     * the task does not fire after leaving AR mode.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public VideoProgressRunnable hideOverlayTask;

    /**
     * Added to the GlassesHelper singleton only while null and removed in onDestroy, so each
     * activity instance registers at most one listener.
     */
    public GlassesCallback glassesListener;
    /**
     * attachSurface reattaches the AR manager's surface only while this is non-empty.
     */
    public String currentVideoId;
    /**
     * Cached presentation. releaseARPlayer and a non-finishing onDestroy set it back to null;
     * callers then fall back to the manager's current presentation.
     */
    public ArGlassesPresentation glassesPresentation;
    /**
     * A single instance, so ensurePlayerManager and onDestroy add and remove the same object.
     */
    public final VideoPlaybackListener arPlayerListener = new VideoPlaybackListener(this);

    /**
     * When non-null, it takes precedence over arPlayerManager for position, play state, duration
     * and the surface.
     */
    public AliPlayer aliPlayer;
    /**
     * getPositionMs derives the AliPlayer position from these three fields instead of querying the
     * player.
     */
    public long playStartTime;
    public long playedMs;
    public boolean aliPlayerPlaying;
    public ImageButton forwardButton;
    public ImageButton settingsButton;
    public float touchDownX, touchDownY;
    public float touchLastX;
    public int touchSlop;
    public boolean isSeeking;
    public long lastTapTime;
    public float seekStartX;
    public float seekStartY;
    public float seekStartPosition;
    public float brightnessStart;
    public int seekDirection;
    public int touchMode;
    public View overlayView;
    public TabLayout.Tab currentTab;
    /** Playback errors retried in a row (PlaybackRetryRunnable). */
    public int tabIndex;

    // ====== 生命周期 ======

    @Override
    public final int getLayoutId() {
        return R.layout.expand_activity_video_play;
    }

    @Override
    public final BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run right after super.onCreate and before any extra-backed field below is read;
        // without it albumId, workId and the other extras stay at their defaults.
        ARouter.getInstance().inject(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Paired with unregister in onDestroy; the @Subscribe methods below run on the main
        // thread.
        EventBus.getDefault().register(this);
        if (!TextUtils.isEmpty(albumId)) {
            // 系列集防截屏
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }

        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true);
        // ImmersionBar settings must be made before init(), which applies them. The fit type is
        // changed only while it is still 0, so a type set elsewhere is kept.
        View emptyView = ((AbstractTabBinding) binding).emptyView;
        if (emptyView != null) {
            immersionBar.mBarParams.statusBarView = emptyView;
            if (immersionBar.mFitsStatusBarType == 0) {
                immersionBar.mFitsStatusBarType = 3;
            }
        }
        immersionBar.init();

        // 进入播放页时确保没有残留的视频状态
        Jzvd.releaseAllVideos();

        // Tabs and pager are linked both ways: setupWithViewPager builds tabs from the adapter,
        // the page-change listener moves the tab indicator, and LoadRequest receives tab
        // selections.
        pagerAdapter = new DetailPagerAdapter(getSupportFragmentManager());
        ((AbstractTabBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((AbstractTabBinding) binding).tabLayout.setupWithViewPager(((AbstractTabBinding) binding).viewPager);
        ((AbstractTabBinding) binding).viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(((AbstractTabBinding) binding).tabLayout));
        ((AbstractTabBinding) binding).tabLayout.addOnTabSelectedListener(new LoadRequest(1, this));

        ArrayList<Fragment> fragments = new ArrayList<>();
        detailFragment = new PlayerIntroFragment();
        // headerBean wins over the workId extra, so the comment page, the download check and the
        // player all use the header's id.
        if (headerBean != null) {
            detailFragment.filmContract = headerBean;
            workId = headerBean.workId;
        } else {
            detailFragment.filmId = workId;
        }
        if (!TextUtils.isEmpty(collectId)) {
            detailFragment.episodeId = collectId;
        }
        if (!TextUtils.isEmpty(albumId)) {
            detailFragment.videoId = albumId;
        }
        fragments.add(detailFragment);

        commentBean = new CommentFragment();
        if (headerBean != null) {
            commentBean.episodeId = headerBean.workId;
            // For example, a commentCount of 12 stores 12 in pageIndex and labels the second tab
            // "评论 12"; without a header the adapter's own title is kept.
            pagerAdapter.pageIndex = headerBean.commentCount;
            pagerAdapter.titles[1] = "评论 " + headerBean.commentCount;
        } else {
            commentBean.episodeId = workId;
            if (!TextUtils.isEmpty(albumId)) {
                commentBean.filmId = albumId;
            }
        }
        fragments.add(commentBean);
        // addAll appends, so the intro page is index 0 and the comment page is index 1, which the
        // tab-1 title updates rely on.
        if (pagerAdapter.fragments == null) {
            pagerAdapter.fragments = new ArrayList<>();
        }
        pagerAdapter.fragments.addAll(fragments);
        pagerAdapter.notifyDataSetChanged();
        ((AbstractTabBinding) binding).viewPager.setCurrentItem(0);

        toolbarContainer = findViewById(R.id.toolbar_container);
        contentContainer = findViewById(R.id.content_container);

        // 播放器容器为空时新建播放器，否则复用已有的
        if (((AbstractTabBinding) binding).contentContainer.getChildCount() == 0) {
            // When the container already has a child, that child is reused and must be a
            // JzvdCustom for the cast to succeed.
            videoPlayer = new JzvdCustom(((AbstractTabBinding) binding).contentContainer.getContext());
            ((AbstractTabBinding) binding).contentContainer.addView(videoPlayer,
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        } else {
            videoPlayer = (JzvdCustom) ((AbstractTabBinding) binding).contentContainer.getChildAt(0);
        }

        // ---- 检查本地下载 ----
        boolean isDownFinish = false;
        // This is the vid matched against downloads. It defaults to workId; for an album it
        // becomes albumId + "_1", is replaced by a cached header's topicId when that header has
        // both topicName and topicId, and finally by album_vid when one is given. For example,
        // albumId "a9" with no cache and no album_vid gives "a9_1".
        String albumEpisodeVid = workId;
        if (!TextUtils.isEmpty(albumId)) {
            String id = albumId;
            if (TextUtils.isEmpty(id)) {
                albumEpisodeVid = "";
            } else {
                // The cache key is "vod_" followed by the id; null is passed when the id is empty.
                VideoHeader albumHeader = Helpers.getCachedContract(id != null && id.length() != 0 ? "vod_".concat(id) : null);
                albumEpisodeVid = id + "_" + 1;

                if (null != albumHeader && !TextUtils.isEmpty(albumHeader.topicName) && !TextUtils.isEmpty(albumHeader.topicId)) {
                    albumEpisodeVid = albumHeader.topicId;
                }
            }

            // 如果指定了参数，则使用指定的id
            if (!TextUtils.isEmpty(album_vid)) {
                albumEpisodeVid = album_vid;
            }
        }
        // 是否有已下载完成的本地视频，有则直接播放
        if (!com.bumptech.glide.CommonHelpers.h(DownloadGlobal.items) && !TextUtils.isEmpty(albumEpisodeVid)) {
            // The first Complete item whose vid matches supplies videoPath; matching items in any
            // other status are skipped.
            for (DownloadItem item : DownloadGlobal.items) {
                if (albumEpisodeVid.equals(item.vid)) {
                    if (item.status == AliyunDownloadMediaInfo$Status.Complete) {
                        isDownFinish = true;
                        videoPath = item.savePath;
                        break;
                    }
                }
            }
            // Covers a Complete item with an empty savePath, so the local play branch is skipped.
            if (TextUtils.isEmpty(videoPath)) {
                isDownFinish = false;
            }
        }
        // Local playback uses the JZMediaAliyun engine on the file path with the cache URL turned
        // off. album_vid falls back to albumEpisodeVid, and network playback is not started here.
        if (isDownFinish) {
            videoPlayer.setNeedUseCacheUrl(false);
            videoPlayer.setUp(videoPath, videoTitle, 0, JZMediaAliyun.class);
            if (!TextUtils.isEmpty(collectId)) {
                videoPlayer.setCollectId(collectId);
            }
            if (!TextUtils.isEmpty(albumId)) {
                videoPlayer.setAlbumId(albumId);
                if (!TextUtils.isEmpty(album_vid)) {
                    videoPlayer.setAlbum_vid(album_vid);
                } else {
                    videoPlayer.setAlbum_vid(albumEpisodeVid);
                }
            }
            videoPlayer.setWorkId(workId);
            videoPlayer.startVideo();
            com.bumptech.glide.Glide.with(videoPlayer.getContext()).load(AppContextHolder.resolveVodUrl(videoCover)).into(videoPlayer.posterImageView);
            ToastUtils.showToastWithAppContext("正在播放已缓存的视频");
        }

        // ====== 控件初始化 ======
        if (videoPlayer.backButton != null) {
            videoPlayer.setNeedBackbtnAlwaysShow(true);
            videoPlayer.backButton.setVisibility(View.VISIBLE);
            // Each VideoPlayClickListener here shares this activity and differs only by its
            // integer code, 0 to 5.
            videoPlayer.backButton.setOnClickListener(new VideoPlayClickListener(this, 0));
        }

        // 绑定 DLNA 投屏服务
        UDAServiceType serviceType = CastManager.serviceType;
        getApplicationContext();
        Intent bindIntent = new Intent(this, DLNACastService.class);
        // Paired with unbindService in onDestroy using the same CastManager.serviceConnection.
        bindService(bindIntent, CastManager.serviceConnection, Context.BIND_AUTO_CREATE);

        // These AR overlay views are used without null checks, so the layout must contain every
        // one of them; only fullscreen_button is optional.
        playPauseButton = findViewById(R.id.play_pause_button);
        forwardButton = findViewById(R.id.forward_button);
        settingsButton = findViewById(R.id.settings_button);
        progressSeekBar = findViewById(R.id.progress_seekbar);
        currentTimeView = findViewById(R.id.current_time_view);
        durationView = findViewById(R.id.duration_view);
        titleView = findViewById(R.id.title_view);
        subtitleView = findViewById(R.id.subtitle_view);
        arStatusView = findViewById(R.id.ar_status_view);

        // In AR mode the top toolbar view itself acts as the back control, with code 4.
        View backButton = findViewById(R.id.top_toolbar);

        playPauseButton.setOnClickListener(new VideoPlayClickListener(this, 1));
        forwardButton.setOnClickListener(new VideoPlayClickListener(this, 2));
        settingsButton.setOnClickListener(new VideoPlayClickListener(this, 3));
        backButton.setOnClickListener(new VideoPlayClickListener(this, 4));

        View fullscreenButton = findViewById(R.id.fullscreen_button);
        if (fullscreenButton != null) {
            fullscreenButton.setOnClickListener(new VideoPlayClickListener(this, 5));
        }

        // ========== 手势检测 ==========
        gestureDetector = new GestureDetector(this, new GestureHandler(0, this));

        View videoContainer = findViewById(R.id.video_container);
        videoContainer.setOnTouchListener(new VideoPlayTouchListener(this, videoContainer));

        progressSeekBar.setOnSeekBarChangeListener(new SeekBarHandler(this, 0));

        // ====== 初始化检测眼镜 ======
        GlassesHelper glassesHelper = GlassesHelper.getInstance();
        // The guard keeps a repeat call from adding a second listener to the singleton.
        if (glassesListener == null) {
            glassesListener = new GlassesCallback(this);
            GlassesHelper.getInstance().addListener(glassesListener);
        }

        // The initial mode follows the connection state at creation; connection changes after this
        // are reported to glassesListener.
        if (glassesHelper.isGlassesConnected()) {
            ensurePlayerManager();
            showARMode();
        } else {
            showNormalMode();
        }
    }

    @Override
    public final void onDestroy() {
        RaldaLixDiagLog.logLifecycle("VideoPlayActivityNew", "onDestroy finishing=" + isFinishing());
        super.onDestroy();
        // Releases every Jzvd player, including the one in this page's container.
        Jzvd.releaseAllVideos();
        EventBus.getDefault().unregister(this);

        if (detailFragment != null) {
            detailFragment.onDestroy();
        }

        // 解绑 DLNA 投屏服务
        UDAServiceType serviceType = CastManager.serviceType;
        unbindService(CastManager.serviceConnection);

        // A finishing activity frees the AliPlayer and the manager. Otherwise, for example on a
        // configuration change, only this instance's listener and surface link are dropped, so the
        // shared manager and presentation survive for the next instance.
        if (isFinishing()) {
            if (hideOverlayTask != null) mainHandler.removeCallbacks(hideOverlayTask);
            releaseARPlayer();
            if (arPlayerManager != null) {
                arPlayerManager.release();
            }
        } else {
            // 未结束的销毁：只撤监听和 Surface
            if (hideOverlayTask != null) mainHandler.removeCallbacks(hideOverlayTask);
            ArGlassesPresentation p = glassesPresentation != null ? glassesPresentation
                    : ARGlassesPresentationManager.getInstance().getPresentation();
            if (p != null) {
                p.setOnRendererSurfaceReadyListener(null);
            }
            if (arPlayerManager != null) {
                arPlayerManager.removeListener(arPlayerListener);
                arPlayerManager.clearVideoSurface();
            }
            glassesPresentation = null;
        }
        // Runs in both branches so the GlassesHelper singleton keeps no reference to this
        // activity.
        if (glassesListener != null) {
            GlassesHelper.getInstance().removeListener(glassesListener);
            glassesListener = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayNextEvent(PlayNextEvent event) {
        videoPlayer.playNext();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayChageEpisodeEvent(ChangeEpisodeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddCommentEvent(AddCommentEvent event) {
        ((AbstractTabBinding) binding).tabLayout.getTabAt(1).setText("评论 " + (pagerAdapter.pageIndex + 1));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCommentEvent(UpdateCommentEvent event) {
        ((AbstractTabBinding) binding).tabLayout.getTabAt(1).setText(event.count > 0 ? "评论 " + event.count : "评论 ");
    }

    @Override
    public final void onBackPressed() {
        // True means the player handled the press itself, for example by leaving fullscreen; the
        // intro list is then refreshed and the activity stays open.
        if (Jzvd.backPress()) {
            if (detailFragment != null && detailFragment.introAdapter != null) {
                detailFragment.introAdapter.notifyDataSetChanged();
            }
            return;
        } else {
            toolbarContainer.setVisibility(View.GONE);
            // The delayed task is posted on contentContainer 250 ms after the toolbar is hidden,
            // and finish() follows immediately on this branch.
            contentContainer.postDelayed(new VideoProgressRunnable(this, 1), 250);
        }
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home item hides the toolbar and posts the same delayed task as back, then leaves
            // the item to the superclass.
            toolbarContainer.setVisibility(View.GONE);
            contentContainer.postDelayed(new VideoProgressRunnable(this, 1), 250);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // AR and normal players are handled separately; the AR player is paused only while AR mode
        // is active.
        if (arModeActive && arPlayerManager != null) {
            arPlayerManager.pause();
        }
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 5) {
            Jzvd.goOnPlayOnPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes the AR player only while AR mode is active, mirroring onPause.
        if (arModeActive && arPlayerManager != null) {
            arPlayerManager.resume();
        }
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.state == 6) {
            Jzvd.goOnPlayOnResume();
        }
    }

    // ====== 子类回调 ======

    @Override
    public final void onRetry() {
    }


    // ====== AR 模式切换 ======

    /**
     * 显示AR眼镜模式 UI，隐藏普通模式布局
     */
    public final void showARMode() {
        this.arModeActive = true;
        RaldaLixDiagLog.beginSession("VideoPlayActivityNew", "showARMode");

        // 监听播放器事件
        ensurePlayerManager();

        // Captured before releaseAllVideos releases the normal player; playVideo later applies it
        // through seekToInAdvance.
        if (videoPlayer != null && videoPlayer.getCurrentPositionWhenPlaying() > 0) {
            pendingSeekPosition = videoPlayer.getCurrentPositionWhenPlaying();
        }
        Jzvd.releaseAllVideos();

        ((AbstractTabBinding) binding).contentContainer.setVisibility(View.GONE);
        findViewById(R.id.video_container).setVisibility(View.VISIBLE);
        findViewById(R.id.bottom_overlay).setVisibility(View.VISIBLE);
        findViewById(R.id.top_toolbar).setVisibility(View.VISIBLE);
        findViewById(R.id.top_toolbar_shadow).setVisibility(View.GONE);
        arStatusView.setText("AR已连接");
        updateARModeIndicator();

        // 清空旧tab
        ((AbstractTabBinding) binding).tabLayout.clearOnTabSelectedListeners();
        ((AbstractTabBinding) binding).tabLayout.setupWithViewPager(null);
        ((AbstractTabBinding) binding).tabLayout.removeAllTabs();

        TabLayout tabs = ((AbstractTabBinding) binding).tabLayout;
        TabLayout.Tab tab0 = tabs.newTab();
        tab0.setText("简介");
        // addTab selects a tab only when the layout was empty, so only the first tab is selected
        // on add; selectTab then makes index 0 the selection explicitly.
        tabs.addTab(tab0, tabs.getTabCount() == 0);

        TabLayout tabs1 = ((AbstractTabBinding) binding).tabLayout;
        TabLayout.Tab tab1 = tabs1.newTab();
        // The count starts at 0 here instead of being taken from headerBean.
        tab1.setText("评论 0");
        tabs1.addTab(tab1, tabs1.getTabCount() == 0);

        TabLayout tabs2 = ((AbstractTabBinding) binding).tabLayout;
        TabLayout.Tab tab2 = tabs2.newTab();
        tab2.setText("播放控制");
        tabs2.addTab(tab2, tabs2.getTabCount() == 0);

        TabLayout tabs3 = ((AbstractTabBinding) binding).tabLayout;
        TabLayout.Tab tab3 = tabs3.getTabAt(0);
        tabs3.selectTab(tab3, true);

        View descHeader = findViewById(R.id.desc_header);
        descHeader.setVisibility(View.GONE);
        ((AbstractTabBinding) binding).tabLayout.addOnTabSelectedListener(new PageSelectionListener(this));

        // 启动Surface，绑定播放器
        glassesPresentation = ARGlassesPresentationManager.getInstance().getPresentation();
        // With no presentation, no surface is attached here. Otherwise the surface-ready listener
        // covers a renderer surface that arrives later, and attachSurface returns early while the
        // surface is still null.
        if (glassesPresentation != null) {
            glassesPresentation.ensureRendererStarted();
            glassesPresentation.setOnRendererSurfaceReadyListener(new CallbackAdapter(2, this));
            attachSurface(glassesPresentation.getRendererSurface());
        }

        // Created once and reused; removing the callback before posting keeps at most one pending
        // run, 300 ms later.
        if (hideOverlayTask == null) hideOverlayTask = new VideoProgressRunnable(this, 0);
        mainHandler.removeCallbacks(hideOverlayTask);
        mainHandler.postDelayed(hideOverlayTask, 300);
    }

    public final void showNormalMode() {
        this.arModeActive = false;
        ((AbstractTabBinding) binding).contentContainer.setVisibility(View.VISIBLE);
        findViewById(R.id.video_container).setVisibility(View.GONE);
        findViewById(R.id.top_toolbar).setVisibility(View.GONE);
        findViewById(R.id.top_toolbar_shadow).setVisibility(View.GONE);
        findViewById(R.id.bottom_overlay).setVisibility(View.GONE);
        findViewById(R.id.desc_header).setVisibility(View.GONE);
        findViewById(R.id.content_area).setVisibility(View.GONE);

        ((AbstractTabBinding) binding).tabLayout.clearOnTabSelectedListeners();
        ((AbstractTabBinding) binding).tabLayout.setupWithViewPager(((AbstractTabBinding) binding).viewPager);
        ((AbstractTabBinding) binding).viewPager.setVisibility(View.VISIBLE);
        // Releases the glasses output whenever either player exists, so leaving AR mode also stops
        // an AliPlayer.
        if (arPlayerManager != null || aliPlayer != null) {
            releaseARPlayer();
        }
        if (hideOverlayTask != null) {
            mainHandler.removeCallbacks(hideOverlayTask);
        }
    }

    public final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    // ====== 内部方法 ======

    public final void updateARModeIndicator() {
        TextView indicator = findViewById(R.id.ar_mode_indicator);
        if (indicator == null) return;
        android.view.Display display = GlassesHelper.getInstance().getGlassesDisplay();
        // A glasses display wider than 2.2 times its height counts as 3D: 3840x1080 (ratio about
        // 3.56) gives "3D模式", while 1920x1080 (about 1.78) gives "2D模式".
        boolean is3D = display != null && display.getMode() != null
                && display.getMode().getPhysicalWidth() > display.getMode().getPhysicalHeight() * 2.2f;
        indicator.setText(is3D ? "3D模式" : "2D模式");
        Log.d("AR_MODE", "updateARModeIndicator is3D=" + is3D);
    }

    public final void updatePlayPauseIcon() {
        if (!arModeActive || playPauseButton == null) return;
        boolean playing;
        // The AliPlayer's own flag takes precedence over the manager's state, as in getPositionMs.
        if (aliPlayer != null) {
            playing = aliPlayerPlaying;
        } else if (arPlayerManager != null) {
            playing = arPlayerManager.isPlaying();
        } else {
            playing = false;
        }
        playPauseButton.setImageResource(playing ? R.drawable.arplayer_ic_pause : R.drawable.arplayer_ic_play);
    }

    public final void ensurePlayerManager() {
        // The early return keeps arPlayerListener from being added twice.
        if (arPlayerManager != null) return;
        arPlayerManager = ARPlayerManager.getInstance(this);
        arPlayerManager.addListener(arPlayerListener);
    }

    public final void playVideo(VideoCardViewModel videoModel) {
        if (videoPlayer == null) return;
        // Ids, URLs and workId are set on every call, even when the check below skips setup and
        // start.
        videoPlayer.setVideoIdAndSrcBak(videoModel.ali_video_id, videoModel.src_bak, videoModel.coverUrl);
        // The work playing: its record is saved and its row marked under this id.
        videoPlayer.setWorkId(videoModel.workId);
        if (!TextUtils.isEmpty(videoModel.paramUrl)) {
            videoPlayer.setParamUrl(videoModel.paramUrl);
        }
        // Setup and start happen only when no Jzvd is current or the current one is in state 8;
        // otherwise the player keeps its present source.
        if (Jzvd.CURRENT_JZVD == null || Jzvd.CURRENT_JZVD.state == 8) {
            if (!TextUtils.isEmpty(videoModel.src_bak)) {

                // The "alivc" source plays src_bak as a longvideo_vid through JZMediaAliyun; any
                // other source plays src_bak as a URL.
                if ("alivc".equals(videoModel.getPlaySource())) {
                    LinkedHashMap paramMap = new LinkedHashMap<>();
                    paramMap.put("longvideo_vid", videoModel.src_bak);
                    JZDataSource jzDataSource = new JZDataSource(paramMap, videoModel.title);
                    videoPlayer.setUp(jzDataSource, 0, JZMediaAliyun.class);
                } else {
                    videoPlayer.setCurrentSource(videoModel.getPlaySource());
                    // A URL without ".mp4" uses JZMediaExo when the player_type setting, read with
                    // default "0", comes back as 0, and JZMediaIjk otherwise; ".mp4" URLs always
                    // use JZMediaIjk.
                    if (!videoModel.src_bak.contains(".mp4")) {
                        int player_type = com.bumptech.glide.CommonHelpers.i((String) AppUtils.getPreference(AppConfig.getInstance().application, "settings", "player_type", "0"));
                        if (player_type == 0) {
                            videoPlayer.setUp(videoModel.src_bak
                                    , videoModel.title
                                    , 0
                                    , JZMediaExo.class);
                        } else {
                            videoPlayer.setUp(videoModel.src_bak
                                    , videoModel.title
                                    , 0
                                    , JZMediaIjk.class);
                        }
                    } else {
                        videoPlayer.setUp(videoModel.src_bak
                                , videoModel.title
                                , 0
                                , JZMediaIjk.class);
                    }
                }
            } else {
                // With no src_bak, the video id plays through JZMediaAliyun, keyed as
                // longvideo_vid for albums and as vid otherwise.
                LinkedHashMap paramMap = new LinkedHashMap<>();
                if (!TextUtils.isEmpty(albumId)) {
                    paramMap.put("longvideo_vid", videoModel.ali_video_id);
                } else {
                    paramMap.put("vid", videoModel.ali_video_id);
                }
                JZDataSource jzDataSource = new JZDataSource(paramMap, videoModel.title);
                videoPlayer.setUp(jzDataSource, 0, JZMediaAliyun.class);
            }

            // 眼镜模式从普通模式切来时，传递seek位置
            if (pendingSeekPosition > 0 && videoPlayer != null) {
                videoPlayer.seekToInAdvance = pendingSeekPosition;
                // The reset to -1 means the seek applies only once, so a later video starts from
                // its beginning.
                pendingSeekPosition = -1;
            }

            videoPlayer.startVideo();
            com.bumptech.glide.Glide.with(videoPlayer.getContext())
                    .load(AppContextHolder.resolveVodUrl(videoModel.coverUrl))
                    .into(videoPlayer.posterImageView);
        }
    }

    /**
     * The film's answer plays the episode asked for (album_vid, else the album_episode-th, else the first); the
     * player keeps the film's episodes for its episode list and the next episode.
     */
    public final void playEpisode(AlbumDetailCardViewModel film) {
        List<BaseCustomViewModel> episodes = film.episodes();
        // A missing player or an empty list leaves playback unchanged.
        if (videoPlayer == null || episodes.isEmpty()) {
            return;
        }
        // The loop keeps the last match, so when episode numbers or vids repeat the later episode
        // wins; with album_vid empty and album_episode 3, the episode numbered 3 is chosen.
        AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) episodes.get(0);
        for (BaseCustomViewModel item : episodes) {
            AlbumEpisodeCardViewModel each = (AlbumEpisodeCardViewModel) item;
            if (TextUtils.isEmpty(album_vid) ? each.episode == album_episode : album_vid.equals(each.vid)) {
                episode = each;
            }
        }
        VideoCardViewModel video = new VideoCardViewModel();
        // The "alivc" URL goes to ali_video_id and the episode's own source URL goes to src_bak;
        // playVideo prefers src_bak whenever it is non-empty.
        video.ali_video_id = episode.getPlayUrlBySource("alivc");
        video.src_bak = episode.getPlayUrlBySource(episode.source);
        video.paramUrl = video.src_bak;
        video.playfrom = episode.source;
        video.title = film.vod_name + " " + episode.title;
        video.coverUrl = episode.getCoverUrl();
        videoPlayer.setAlbumId(albumId);
        videoPlayer.setAlbum_vid(episode.vid);
        videoPlayer.setAlbumVideoList(episodes);
        videoPlayer.setIsPeroids(film.isPeriod());
        playVideo(video);
    }

    public static String formatTime(long timeMs) {
        // Works in whole seconds, clamps negatives to 0 and never wraps minutes into hours, e.g.
        // 3725000 ms gives "62:05".
        long seconds = timeMs / 1000;
        seconds = Math.max(0, seconds);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public final long getPositionMs() {
        if (aliPlayer != null) {
            if (aliPlayerPlaying) {
                // While playing, the wall-clock time since playStartTime is added to playedMs,
                // e.g. 10000 plus 2500 elapsed gives 12500; results below 0 become 0.
                return Math.max(playedMs + (System.currentTimeMillis() - playStartTime), 0);
            }
            return Math.max(playedMs, 0);
        }
        return arPlayerManager != null ? arPlayerManager.getPosition() : 0;
    }

    public final long getDurationMs() {
        // With an AliPlayer the duration is always reported as 0; otherwise the AR manager
        // supplies it.
        return aliPlayer != null ? 0 : (arPlayerManager != null ? arPlayerManager.getDuration() : 0);
    }

    // ====== Surface管理 ======

    public final void releaseARPlayer() {
        RaldaLixDiagLog.logPath("VideoPlay.releaseARPlayer", "cleanup");

        // 撤 Surface 就绪监听并通知视频空闲
        ArGlassesPresentation p = glassesPresentation != null ? glassesPresentation
                : ARGlassesPresentationManager.getInstance().getPresentation();
        if (p != null) {
            p.setOnRendererSurfaceReadyListener(null);
        }
        ArGlassesPresentation idlePresentation = glassesPresentation != null ? glassesPresentation
                : ARGlassesPresentationManager.getInstance().getPresentation();
        if (idlePresentation != null) {
            idlePresentation.onVideoIdle();
        }
        if (aliPlayer != null) {
            aliPlayer.setSurface(null);
            // A failing stop is ignored so that release and the state reset still run.
            try { aliPlayer.stop(); } catch (Exception ignored) {}
            aliPlayer.release();
            aliPlayer = null;
            aliPlayerPlaying = false;
        }
        if (arPlayerManager != null) {
            arPlayerManager.clearVideoSurface();
        }
        // The manager is notified as well and the cached presentation is dropped; showARMode
        // fetches it again.
        ARGlassesPresentationManager.getInstance().notifyVideoIdle();
        glassesPresentation = null;
    }

    public final void attachSurface(android.view.Surface surface) {
        // Ignored once the activity is finishing or destroyed, for a null surface, or when no
        // presentation is cached, as after releaseARPlayer.
        if (!isActivityAlive() || surface == null) return;
        if (glassesPresentation == null) return;
        if (aliPlayer != null) {
            // The AliPlayer takes the surface alone, so the manager's surface is cleared before
            // the AliPlayer connects.
            if (arPlayerManager != null) {
                arPlayerManager.clearVideoSurface();
            }
            connectAliPlayerToSurface(surface);
            return;
        }
        if (arPlayerManager != null && arPlayerManager.getPlayer() != null) {
            // The manager reattaches only when it has a player and a video id is known.
            if (!TextUtils.isEmpty(currentVideoId)) {
                arPlayerManager.reattachVideoSurface(surface);
            }
        }
    }

    /**
     * aliPlayer.setSurface：按实际视频分辨率设置眼镜输入缓冲尺寸；未知时用 1920x1080。
     */
    public final void connectAliPlayerToSurface(android.view.Surface surface) {
        if (aliPlayer == null) return;
        if (glassesPresentation == null) {
            glassesPresentation = ARGlassesPresentationManager.getInstance().getPresentation();
        }
        ArGlassesPresentation presentation = glassesPresentation;
        if (presentation == null) return;

        // 先断开 ARPlayerManager 的视频 Surface
        if (arPlayerManager != null) {
            arPlayerManager.clearVideoSurface();
        }

        // The dimensions are read once and used for both the buffer size and the format check; the
        // buffer size is set before setSurface.
        int vw = aliPlayer.getVideoWidth();
        int vh = aliPlayer.getVideoHeight();
        if (vw > 0 && vh > 0) {
            presentation.setInputBufferSize(vw, vh);
        } else {
            presentation.setInputBufferSize(1920, 1080);
        }

        aliPlayer.setSurface(surface);

        // With known dimensions the presentation gets the detected 3D format and the mode label is
        // refreshed; otherwise it is only told that video is active.
        if (vw > 0 && vh > 0) {
            ThreeDFormat fmt = ThreeDFormat.detect(vw, vh);
            RaldaLixDiagLog.logFormatDetect("VideoPlay.connectAliPlayerToSurface", vw, vh, null, fmt);
            RaldaLixDiagLog.logPath("VideoPlay.connectAliPlayerToSurface",
                    "setSurface w=" + vw + " h=" + vh + " format=" + fmt);
            presentation.onVideoFormatChanged(vw, vh, fmt);
            updateARModeIndicator();
        } else {
            presentation.onVideoActive();
        }
    }

}
