/*
 * A video player view built on JzvdStd that adds its own controls (more menu, casting, download,
 * lock, next episode, playback speed, episode drawer and danmaku), switches between episodes of an
 * album, and records progress and playback statistics. Callers set workId for a short video, or
 * albumId, album_vid and albumVideoList for an album episode; whether albumId is empty chooses
 * between those two paths in danmaku fetching, progress records, retry and statistics. startVideo
 * rewrites the URL to a local proxy address and keeps the original under "origin_url", and
 * customStartvideo builds the playback engine by reflection from mediaInterfaceClass. onError can
 * fall back to that original address or to another source before the base error UI appears. The
 * state callbacks save progress, start or stop danMuRunnable on mHandler, and reapply the chosen
 * speed and the 3D crop, while speed, loop, volume and scale are dispatched by instanceof over the
 * engine classes.
 */
package com.jaldavan.common.bean;

import listener.FilterConfirmCallback;

import android.animation.ArgbEvaluator;
import android.animation.FloatEvaluator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Paint;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZTextureView;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.aliyun.player.IPlayer;
import com.aliyun.svideo.common.utils.FastClickUtil;
import com.bumptech.glide.CommonHelpers;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.R;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.media.AlivcShowMoreDialog;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.media.JZMediaIjk;
import com.jaldavan.common.media.JZMediaMedia3;
import com.jaldavan.common.media.SubtitleInfo;
import com.jaldavan.common.media.function.PlayerDanmakuView;
import com.jaldavan.common.media.function.SoftInputDialogFragment;
import com.jaldavan.common.media.more.AliyunShowMoreValue;
import com.jaldavan.common.media.more.DanmakuSettingView;
import com.jaldavan.common.media.more.ShowMoreView;
import com.jaldavan.common.media.more.SpeedValue;
import com.jaldavan.common.utils.AliyunScreenMode;
import com.jaldavan.common.views.CustomAttachListPopupView;
import com.jaldavan.common.views.ListDrawerPopupView;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.lxj.xpopup.enums.PopupPosition;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.exception.ApiException;

import util.AppUtils;
import util.DensityUtils;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import event.PlayNextEvent;

import app.projectscreen.ConnectListener;
import app.projectscreen.ProjectScreenHelper;

import album.ShareClickListener;

import app.download.DownloadInfoListener;
import album.episode.EpisodeAdapter;
import app.download.DownloadManager;

import download.DownloadItem;

import app.util7.ActivityStack;
import app.util7.CommonUtils;
import app.util7.Helpers;
import app.util7.RxEasyHttpUtils;

import app.media.AppConfig;
import bus.EventDispatcher;
import preference.PreferenceHelper;

import app.audio.StringUtils;
import logging.Logger2;
import http.ApiGetRequest;
import callback.ResultCallback;
import json.JsonUtils;
import download.DownloadGlobal;
import player.PlayErrors;

import animation.DrawerPopupAnimator;
import popup.PopupOptions;

//自定义视频播放器
public class JzvdCustom extends JzvdStd   {
    /**
     * Both buttons are shown in full screen; in normal screen moreImg is always hidden, and
     * screenImg stays visible only when setNeedBackbtnAlwaysShow(true) was called.
     */
    public ImageView moreImg, screenImg;//右上角更多按钮，投屏按钮
    private ImageView downLoadImg;//下载按钮
    private TextView durationTv;//视频时长
    private ImageView lockImg, nextButton, danmuCloseBtn, danmuInputImg;//锁屏、下一集、弹幕开关、弹幕输入

    private TextView danmuOpenBtn, speedBtn, jujiListBtn, reportBtn;//开启弹幕输入区
    private TextView fullScreenProgressTimeTexView;//全屏状态显示的进度条时间

    private RelativeLayout fullscreenLayoutBottom;//全屏状态下底部的进度条布局
    private ViewGroup newBottomContainer;//底部布局文件
    /**
     * Only lockScreen writes this flag, and the lock button flips it through onClick; nothing else
     * in this class reads it.
     */
    private boolean mIsFullScreenLocked = false;//是否设置了将当前屏幕设置为锁定状态

    /**
     * The playback rate last chosen. changeSpeed only stores the literals 0.5, 0.75, 1, 1.25, 1.5
     * and 2, so the exact float comparisons in clickSpeedBtn and onStatePlaying are reliable.
     * onStatePlaying reapplies any value other than 1 to a newly built engine.
     */
    private float currentSpeed = 1;
    /**
     * Kept across dialogs so that showDanmakuSettingView can restore the sliders. The starting
     * alpha 0 and speed 30 match what setDanmakuDefault applies to the overlay.
     */
    private int mAlphProgress = 0,mRegionProgress = 0,mSpeedProgress = 30;//弹幕设置的 透明度/范围/快慢的进度
    private ViewGroup bottomButtonLayout;//全屏时的底部按钮布局
    private AlivcShowMoreDialog danmakuShowMoreDialog,showMoreDialog;//弹幕设置弹窗、更多设置弹窗
    private PlayerDanmakuView mDanmakuView;//弹幕视图
    private DanmakuSettingView mDanmakuSettingView;//弹幕设置布局

    private boolean is_needjump = false;
    private String flatPreview3DFormat;
    private String jump_url ;
    /**
     * An empty albumId marks a short video keyed by workId. A non-empty albumId selects the album
     * paths, where album_vid names the current episode in albumVideoList. getDanmuList and
     * savePlayRecord read album_vid as albumId + "_" + episode number.
     */
    private String workId,albumId,album_vid;//短视频id、专辑id、当前剧集id
    private String collect_id;
    private String coverUrl;
    /**
     * Set by callers and by tryPlayNextSource when the episode moves to another source;
     * playEndStatistic and playPageErrorStatistic report it as video_playfrom.
     */
    private String currentSource;
    /**
     * Every element is cast to AlbumEpisodeCardViewModel wherever the list is read, so it must
     * hold only that type. setAlbumVideoList stores the caller's list reference, so
     * updateSourceByViewCard writes into the caller's list.
     */
    private List<BaseCustomViewModel> albumVideoList = new ArrayList<>();

    public void setNeedJump(boolean isneedjump,String jumpurl) {
        this.is_needjump = isneedjump;
        this.jump_url = jumpurl;
    }

    /**
     * Notified by onCompletion only on the path that does not auto-advance. That happens after the
     * base completion and after a zero-position play record.
     */
    public interface OnVideoStateListener {
        //播放一个视频结束后回调
        void complete();
    }

    public void setVideoStateListener(OnVideoStateListener listener) {
        videoStateListener = listener;
    }

    private OnVideoStateListener videoStateListener;

    public void setCurrentSource(String currentSource){
        this.currentSource = currentSource;
    }
    public String getCurrentSource(){
        return this.currentSource;
    }

    private SoftInputDialogFragment mSoftInputDialogFragment;//弹幕输入框

    /**
     * Adds the overlay once, hidden, full width and 40dp below the top edge. It stays hidden until
     * full screen or the danmaku toggle shows it. onStatePause and onStatePlaying call it without
     * a null check, so they rely on init having run.
     */
    private void initDanmaku() {
        mDanmakuView = new PlayerDanmakuView(getContext()); // 初始化弹幕视图
        mDanmakuView.hide(); // 隐藏弹幕视图

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dp2px(getContext(), 40); // 设置上边距
        addView(mDanmakuView, layoutParams); // 将弹幕视图添加到视图中
    }

    /**
     * One input dialog is created and reused on every open. A send posts the text through
     * setmDanmaku and closes the dialog. A send that FastClickUtil flags as a fast click is
     * dropped and leaves the dialog open.
     */
    private void initSoftDialogFragment() {
        mSoftInputDialogFragment = SoftInputDialogFragment.newInstance(); // 创建新的输入对话框

        mSoftInputDialogFragment.setOnBarrageSendClickListener(new SoftInputDialogFragment.OnBarrageSendClickListener() {
            @Override
            public void onBarrageSendClick(String content) {
                if (FastClickUtil.isFastClick()) { // 快速点击判断
                    return;
                }
                setmDanmaku(content); // 设置弹幕内容
                mSoftInputDialogFragment.dismiss(); // 关闭对话框
            }
        });
    }

    /**
     * The cast overlay's visibility is the only record of cast state. changeProjectScreenMode sets
     * it, and changeUrl reads it to stop casting when the video changes.
     */
    private boolean isProjectScreenMode(){
        return project_screen_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Handed to the cast helper as mediaUrl when the cast button is clicked.
     */
    private String paramUrl;//参数格式化-url

    public String getParamUrl() {
        return paramUrl;
    }

    public void setParamUrl(String paramUrl) {
        this.paramUrl = paramUrl;
    }

    public void setNextInfo(String workId,String playUrl,String title) {
        this.nextWorkId = workId;
        this.nextPlayUrl = playUrl;
        this.nextTitle = title;
    }
    //初始化控件
    @Override
    public void init(Context context) {
        // super.init must run before the lookups below, which find views in the layout that the
        // base class sets up.
        super.init(context);
        durationTv = findViewById(R.id.duration);
        moreImg = findViewById(R.id.more);
        screenImg = findViewById(R.id.img_screen);
        downLoadImg = findViewById(R.id.download);
        danmuInputImg = findViewById(R.id.danmu_input);
        lockImg = findViewById(R.id.lock_img);
        fullscreenLayoutBottom = findViewById(R.id.fullscreen_video_progress_layout_bottom);
        fullScreenProgressTimeTexView = findViewById(R.id.fullscreen_progress_time_textview);
        newBottomContainer = findViewById(R.id.layout_bottom_new);

        bottomButtonLayout = findViewById(R.id.bottom_button_layout);
        danmuCloseBtn = findViewById(R.id.danmu_control);
        danmuOpenBtn = findViewById(R.id.ctl_bt_danmu);
        speedBtn = findViewById(R.id.ctl_bt_speed);
        jujiListBtn = findViewById(R.id.ctl_bt_juji_list);
        nextButton = findViewById(R.id.play_next);
        reportBtn = findViewById(R.id.ctl_report_btn);

        // The cast overlay views are fields declared lower in the class. The overlay starts with
        // whatever visibility the layout gives it until changeProjectScreenMode is called.
        project_screen_layout = findViewById(R.id.project_screen_layout);
        quit_projectscreen_btn = findViewById(R.id.quit_projectscreen_btn);
        change_projectscreen_btn = findViewById(R.id.change_projectscreen_btn);
        back_projectscreen_btn = findViewById(R.id.back_projectscreen_btn);

        moreImg.setOnClickListener(this);
        screenImg.setOnClickListener(this);
        downLoadImg.setOnClickListener(this);
        danmuInputImg.setOnClickListener(this);
        lockImg.setOnClickListener(this);
        nextButton.setOnClickListener(this);

        danmuCloseBtn.setOnClickListener(this);
        danmuOpenBtn.setOnClickListener(this);
        speedBtn.setOnClickListener(this);
        jujiListBtn.setOnClickListener(this);
        reportBtn.setOnClickListener(this);

        quit_projectscreen_btn.setOnClickListener(this);
        change_projectscreen_btn.setOnClickListener(this);
        back_projectscreen_btn.setOnClickListener(this);

        initDanmaku(); // 初始化弹幕
        initSoftDialogFragment(); // 初始化输入弹幕的对话框fragment
        // Called only to create the helper ahead of the first cast click; the returned instance is
        // not kept here.
        ProjectScreenHelper.getInstance(context);//预启动
    }

    private String nextWorkId,nextPlayUrl,nextTitle;
    private String videoId;
    private String src_bak;

    /**
     * videoId is the vid that the cast click and the single-video fallback in tryPlayNextSource
     * use. playNext passes the episode's "alivc" play URL here, and coverUrl goes into the records
     * written by savePlayRecord.
     */
    public void setVideoIdAndSrcBak(String videoId, String src_bak,String coverUrl){
        this.videoId = videoId;
        this.src_bak = src_bak;
        this.coverUrl = coverUrl;
    }

    /**
     * Changes only videoId; src_bak and coverUrl keep their earlier values.
     */
    public void setAlivid(String alivid) {
        this.videoId = alivid;
    }

    public String getWorkId() {
        return workId;
    }

    public void setWorkId(String workId) {
        this.workId = workId;
    }
    /**
     * 设置视频时长
     */
    public void setDuration(String time) {
        durationTv.setText(time); // 设置视频持续时间的显示
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public void setAlbumVideoList(List<BaseCustomViewModel> albumVideoList) {
        this.albumVideoList = albumVideoList;
    }

    public String getAlbum_vid() {
        return album_vid;
    }

    public void setAlbum_vid(String album_vid) {
        this.album_vid = album_vid;
    }

    public List<BaseCustomViewModel> getAlbumVideoList() {
        return this.albumVideoList;
    }

    /**
     * 锁定屏幕
     * @param lock
     */
    public void lockScreen(boolean lock) {
        mIsFullScreenLocked = lock; // 设置屏幕锁定状态
    }

    /**
     * A visible overlay means casting is active, because isProjectScreenMode reads only this
     * visibility.
     */
    public void changeProjectScreenMode(boolean isProjectScreen) {
        if (isProjectScreen) {
            project_screen_layout.setVisibility(VISIBLE);
            return;
        }
        project_screen_layout.setVisibility(GONE);
    }

    /**
     * The visibility lines follow the argument, but the layout-rule branch below follows the
     * screen field. Every caller therefore invokes this after its super call has switched the
     * screen mode.
     */
    private void changeScreenUI(boolean isFullScreen) {//横竖屏幕的转换只需要显示与隐藏
        bottomButtonLayout.setVisibility(isFullScreen?VISIBLE:GONE);
        jujiListBtn.setVisibility((isFullScreen && !TextUtils.isEmpty(albumId))?VISIBLE:GONE);//只有在有albumId的时候，才能显示按钮
        clarity.setVisibility(GONE);//清晰度按钮始终隐藏
        if (screen == SCREEN_FULLSCREEN) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            layoutParams1.leftMargin = DensityUtils.dp2px(getContext(),40);
            layoutParams1.rightMargin = DensityUtils.dp2px(getContext(),40);
            topContainer.setLayoutParams(layoutParams1);//顶部布局左右留边

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) screenImg.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.more);
            layoutParams2.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenImg.setLayoutParams(layoutParams2);//投屏按钮放到更多按钮左边

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            // The progress bar moves above the full-screen button row, so ALIGN_PARENT_BOTTOM is
            // removed before ABOVE is added. The normal branch reverses both rules.
            layoutParams3.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams3.addRule(RelativeLayout.ABOVE, R.id.bottom_button_layout);
            bottomContainer.setLayoutParams(layoutParams3);//底部进度条放到底部按钮布局上方

            // The speed button moves only when there is no episode button to sit beside. The
            // normal branch leaves its rules as they are.
            if(TextUtils.isEmpty(albumId)){//不是长视频的情况下-将倍速按钮移动到右边
                RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) speedBtn.getLayoutParams();
                layoutParams6.removeRule(RelativeLayout.LEFT_OF);
                layoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                speedBtn.setLayoutParams(layoutParams6);
            }
            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) newBottomContainer.getLayoutParams();
            layoutParams4.leftMargin = DensityUtils.dp2px(getContext(),40);
            layoutParams4.rightMargin = DensityUtils.dp2px(getContext(),40);
            newBottomContainer.setLayoutParams(layoutParams4);
        } else {//恢复普通屏幕下的布局
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topContainer.getLayoutParams();
            layoutParams1.leftMargin = DensityUtils.dp2px(getContext(),0);
            layoutParams1.rightMargin = DensityUtils.dp2px(getContext(),0);
            topContainer.setLayoutParams(layoutParams1);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) screenImg.getLayoutParams();
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            screenImg.setLayoutParams(layoutParams2);

            RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) bottomContainer.getLayoutParams();
            layoutParams3.removeRule(RelativeLayout.ABOVE);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomContainer.setLayoutParams(layoutParams3);

            RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) newBottomContainer.getLayoutParams();
            layoutParams4.leftMargin = DensityUtils.dp2px(getContext(),0);
            layoutParams4.rightMargin = DensityUtils.dp2px(getContext(),0);
            newBottomContainer.setLayoutParams(layoutParams4);
        }
    }

    /**
     * 重写内部类onClick方法
     * @param view
     */
    @Override
    public void onClick(View view) {
        // super.onClick handles the base controls first. The chain below then matches this view's
        // own ids, and each id reaches at most one branch.
        super.onClick(view);
        if (view.getId() == R.id.more) {
            // 处理更多按钮点击事件
            showMore();
        } else if (view.getId() == R.id.danmu_input) {
            // 处理弹幕输入按钮点击事件
            onSoftKeyShow();
        } else if (view.getId() == R.id.lock_img) {
            // 处理锁屏按钮点击事件
            lockScreen(!mIsFullScreenLocked);
        } else if (view.getId() == R.id.img_screen) {//投屏
            // Casting requires Wi-Fi and the half-screen page. Either failure shows a toast and
            // returns before any pause or dialog.
            if(!JZUtils.isWifiConnected(getContext())){
                AppUtils.showToast(getContext(),"当前没有连接任何WiFi，请连接后重试");
                return;
            }
            if(screen == SCREEN_FULLSCREEN){
                AppUtils.showToast(getContext(),"请切换到半屏播放页面，再点击投屏按钮");
                return;
            }
            // clickStart in the playing state pauses the engine and saves progress through
            // onStatePause, so the local video stops before the device search begins.
            if(state == STATE_PLAYING){//正在播放则先暂停
                clickStart();
            }
            getCurrentPositionWhenPlaying();
            // The helper is bound to the top activity of ActivityStack rather than to this view's
            // context. lastElement throws NoSuchElementException if the stack is empty.
            Activity context = (Activity) ActivityStack.activities.lastElement();
            String flatKey = (String) jzDataSource.getCurrentUrl();
            String paramKey = videoId;
            // For album episodes without a videoId, the vid comes from the data source's
            // "longvideo_vid" entry. Otherwise paramKey keeps videoId, which may be empty.
            if(!TextUtils.isEmpty(albumId) && TextUtils.isEmpty(videoId)){//长视频没有videoId时从数据源中取当前剧集的vid
                if(jzDataSource.urlsMap != null){
                    paramKey = (String)jzDataSource.urlsMap.get("longvideo_vid");
                }
            }
            ProjectScreenHelper projectScreenHelper = ProjectScreenHelper.getInstance(context);
            String aud = albumId;
            String art = paramUrl;
            // The media fields are filled before the dialog opens and scanning starts, so the
            // device chosen there receives this media. mediaTitle carries albumId, which is empty
            // for short videos.
            projectScreenHelper.mediaTitle = aud; projectScreenHelper.mediaId = paramKey; projectScreenHelper.mediaUrl = art;
            projectScreenHelper.showDialog();//显示连接设备弹窗
            projectScreenHelper.startSearch();//扫描链接设备
            // The listener field on the shared helper is replaced on every cast click, so the view
            // clicked last receives connection changes. A connect shows the overlay and a
            // disconnect hides it.
            projectScreenHelper.connectListener = new ConnectListener() {
                @Override
                public void onConnectDevice(boolean hasConnect) {
                    changeProjectScreenMode(hasConnect);//投屏连接状态变化时切换投屏布局
                }
            };
        } else if (view.getId() == R.id.play_next) {
            // The button only posts a PlayNextEvent, and the subscriber performs the switch.
            // checkPlayNext suppresses the post on the last episode or while looping.
            if (checkPlayNext()) {
                EventDispatcher.getDefault().post(new PlayNextEvent());//通知播放下一集
            }
        } else if (view.getId() == R.id.danmu_control) {
            // The current state comes from AppConfig.isDanmuPlay, and the new state is written to
            // the "danmu_play" entry of the "settings" preferences. The icon, the input button and
            // the overlay are switched together so they stay in step.
            if(!AppConfig.getInstance().isDanmuPlay()){
                PreferenceHelper.putPreference(AppConfig.getInstance().application, "settings", "danmu_play", true);//开启
                danmuCloseBtn.setImageResource(R.drawable.hd_img_barrage_openicon);
                danmuOpenBtn.setVisibility(VISIBLE);//显示
                mDanmakuView.show();
            }else{
                PreferenceHelper.putPreference(AppConfig.getInstance().application, "settings", "danmu_play", false);
                danmuCloseBtn.setImageResource(R.drawable.hd_img_barrage_closeicon);
                danmuOpenBtn.setVisibility(GONE);//隐藏
                mDanmakuView.hide();
            }
        } else if (view.getId() == R.id.ctl_bt_danmu) {
            onSoftKeyShow();
        } else if (view.getId() == R.id.ctl_bt_speed) {
            clickSpeedBtn(view);
        } else if (view.getId() == R.id.ctl_bt_juji_list) {
            //打开剧集列表
            ListDrawerPopupView listDrawerPopupView = new ListDrawerPopupView(getContext());
            new Paint();
            new ArgbEvaluator();
            listDrawerPopupView.drawerLayout = listDrawerPopupView.findViewById(2131362242);
            listDrawerPopupView.drawerContentContainer = listDrawerPopupView.findViewById(2131362241);
            listDrawerPopupView.isPeriods = isPeriods;
            listDrawerPopupView.setVideoList(albumVideoList);//更新剧集列表
            getContext();
            // Where a field is assigned twice below, the later value wins. The drawer therefore
            // opens from the right with no shadow, auto-dismisses, and is kept rather than
            // destroyed on dismiss.
            PopupOptions popupOptions = new PopupOptions();
            popupOptions.autoDismiss = true;
            popupOptions.isDarkTheme = false;
            popupOptions.atView = null;
            popupOptions.popupPosition = null;
            popupOptions.hasShadowBg = true;
            popupOptions.hasBlurBg = false;
            popupOptions.isDestroyOnDismiss = false; // 设置关闭弹窗时不销毁
            popupOptions.popupPosition = PopupPosition.Right; // 设置弹窗位置为右边
            popupOptions.hasShadowBg = false; // 设置无阴影背景
            DrawerPopupAnimator popupAnimator = new DrawerPopupAnimator();
            new FloatEvaluator();
            new FloatEvaluator();
            popupOptions.popupAnimator = popupAnimator;
            listDrawerPopupView.popupOptions = popupOptions;
            listDrawerPopupView.show();
        } else if(view.getId() == R.id.download){
            // 下载当前剧集: the playing episode starts as an idle one does from the episode grid.
            for (BaseCustomViewModel item : albumVideoList) {
                // The loop does not stop at a match. A download starts only for the episode whose
                // vid equals album_vid and whose status is Idle, so an episode already downloading
                // or complete gets no action and no message.
                AlbumEpisodeCardViewModel episode = (AlbumEpisodeCardViewModel) item;
                if (!TextUtils.isEmpty(album_vid) && album_vid.equals(episode.vid)
                        && EpisodeAdapter.getDownloadStatus(episode) == AliyunDownloadMediaInfo$Status.Idle) {
                    EpisodeAdapter episodeAdapter = new EpisodeAdapter();
                    episodeAdapter.context = getContext();
                    episodeAdapter.downloadEpisode(episode, true);
                }
            }
        } else if(view.getId() == R.id.ctl_report_btn){
            feedback();//打开意见反馈
        } else if(view.getId() == R.id.bottom_retry){//播放错误-重试
            // Short videos without an albumId use the base retry. Album episodes take the Wi-Fi
            // check and then the episode's own retryPlay.
            if (TextUtils.isEmpty(albumId)) {//没有albumId时走默认重试
                super.clickRetryBtn();
            }else {
                // The empty if-branch means carry on. A null URL, a local file or path, Wi-Fi, or
                // a tip already shown lets the retry proceed. Only the first retry on mobile data
                // is turned into showWifiDialog and stops there.
                if (jzDataSource.getCurrentUrl() == null || jzDataSource.getCurrentUrl().toString().startsWith("file") ||
                        jzDataSource.getCurrentUrl().toString().startsWith("/") || JZUtils.isWifiConnected(jzvdContext) || WIFI_TIP_DIALOG_SHOWED) {

                } else {
                    WIFI_TIP_DIALOG_SHOWED = true;
                    showWifiDialog();
                    return;
                }
                // Nothing is retried when CommonHelpers.h returns true for the list or album_vid
                // is empty. If no element matches album_vid, the freshly built model receives
                // retryPlay.
                if (CommonHelpers.h(albumVideoList)
                        || TextUtils.isEmpty(album_vid)) {
                } else {
                    AlbumEpisodeCardViewModel nextModel = new AlbumEpisodeCardViewModel();
                    for (int i = 0; i < albumVideoList.size(); i++) {
                        AlbumEpisodeCardViewModel model = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
                        if (album_vid.equals(model.vid)) {
                            nextModel = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
                            break;
                        }
                    }
                    nextModel.retryPlay();
                }
            }
        } else if(view.getId() == R.id.quit_projectscreen_btn){
            // Casting is stopped and the overlay hidden at once, without waiting for the connect
            // listener.
            ProjectScreenHelper.getInstance(getContext()).stopCast();//断开连接
            changeProjectScreenMode(false);
        } else if(view.getId() == R.id.change_projectscreen_btn){
            // The overlay is hidden right away. It reappears only when the connect listener
            // reports a connection to the device picked in the reopened dialog.
            ProjectScreenHelper projectScreenHelper = ProjectScreenHelper.getInstance(getContext());
            projectScreenHelper.stopCast();//1.断开连接
            projectScreenHelper.showDialog();//2.重新显示设备弹窗
            changeProjectScreenMode(false);
        } else if(view.getId() == R.id.back_projectscreen_btn){
            // Back in cast mode finishes the top activity of ActivityStack rather than just
            // leaving casting. The cast to FragmentActivity requires that activity to be one.
            Activity context = (Activity) ActivityStack.activities.lastElement();
            FragmentActivity currentActivity = (FragmentActivity) context;
            if(currentActivity != null){
                currentActivity.finish();
            }
        }
    }

    //播放完成之后-全屏且有下一集时自动续播
    @Override
    public void onCompletion() {
        // The auto-advance path dismisses the gesture dialogs, stops the timer and releases the
        // engine itself, and it skips super.onCompletion, so the base completion UI never appears
        // before PlayNextEvent switches episodes. savePlayRecord(0) resets the stored progress
        // and, because the position is 0, also sends the play-end statistic.
        if (checkPlayNext() && screen == SCREEN_FULLSCREEN) {
            Runtime.getRuntime().gc();
            cancelProgressTimer();
            dismissBrightnessDialog();
            dismissProgressDialog();
            dismissVolumeDialog();
            mediaInterface.release();
            Logger2.debug("JZVD", "自动播放完，准备续播下一集");
            savePlayRecord(0);
            EventDispatcher.getDefault().post(new PlayNextEvent());//通知播放下一集
            return;
        }
        super.onCompletion();
        savePlayRecord(0);
        if (videoStateListener != null) {
            videoStateListener.complete();
        }
    }

    // The player engines report errors with or without a message; both take the path below.
    @Override
    public void onError(int what, int extra) {
        onError(what, extra, "");
    }

    public void onError(int what, int extra, String msg) {
        // For this one error code the cached address is swapped for "origin_url" from the data
        // source, and the cache flag is cleared before restarting. When "origin_url" is empty the
        // error takes the normal path below. A restart skips the base error UI and the error
        // statistics.
        if (what == 537067524) {
            // "origin_url" is stored only by startVideo when the proxy rewrite ran, so a view
            // started without the cache flag takes the normal error path here.
            String  playUrl = (String) jzDataSource.urlsMap.get("origin_url");
            if (!TextUtils.isEmpty(playUrl) ) {//改用原始地址，不再使用缓存地址
                jzDataSource.urlsMap.put(JZDataSource.URL_KEY_DEFAULT, playUrl);
                isNeedUseCacheUrl = false;
                // customStartvideo is used instead of startVideo, so the original address is not
                // wrapped in the proxy again. The cleared flag also keeps later startVideo calls,
                // such as a retry, on the original address.
                customStartvideo();
                return;
            }
        }
        //尝试切换到下一个播放源
        if (what == PlayErrors.ERROR_TRY_NEXT) {
            if(tryPlayNextSource()){
                return;
            }
        }
        super.onError(what, extra);
        playPageErrorStatistic(what,msg);
    }

    // 隐藏底部布局和顶部按钮
    private void hideControlButtons() {
        // INVISIBLE keeps the buttons' layout space, so the rows do not shift while hidden.
        // setAllControlsVisiblity and gotoFullscreen make them visible again.
        newBottomContainer.setVisibility(INVISIBLE);
        moreImg.setVisibility(INVISIBLE);
        screenImg.setVisibility(INVISIBLE);
        downLoadImg.setVisibility(INVISIBLE);
        nextButton.setVisibility(INVISIBLE);
    }

    /**
     * Empty, "unknown" and "2d" let the crop guess the layout from the video size. "sbs", "ou" and
     * "tb" force it, case-insensitively, and any other text resets the transform.
     */
    public void setFlatPreview3DFormat(String fmt) {
        this.flatPreview3DFormat = fmt;
        applyFlatPreviewCrop();
    }

    /**
     * Before addTextureView has created textureView this does nothing. onVideoSizeChanged,
     * onStatePlaying and the screen switches call it again. Posting defers the work until after
     * the current call chain, such as a screen switch, has finished.
     */
    private void applyFlatPreviewCrop() {
        if (textureView == null) {
            return;
        }
        textureView.post(() -> doApplyFlatPreviewCrop());
    }

    /** Entry points for JzvdActionRunnable, which runs one of them from a post. */
    static void forwardFlatPreviewCrop(JzvdCustom custom) {
        custom.doApplyFlatPreviewCrop();
    }

    static void forwardHideControls(JzvdCustom custom) {
        custom.hideControlButtons();
    }

    // 3D片源在平面预览时只显示一只眼的画面：左右格式横向放大，上下格式纵向放大
    private void doApplyFlatPreviewCrop() {
        // Checked again because the posted call can run after the texture view has been removed.
        if (textureView == null) {
            return;
        }
        int width = textureView.getWidth();
        int height = textureView.getHeight();
        String fmt = flatPreview3DFormat;
        JZTextureView texView = textureView;
        int videoWidth = texView.currentVideoWidth;
        int videoHeight = texView.currentVideoHeight;
        // Detection needs a known video size; while currentVideoWidth or currentVideoHeight is 0,
        // fmt stays as given and the transform resets.
        boolean isAutoDetect = TextUtils.isEmpty(fmt) || "unknown".equalsIgnoreCase(fmt) || "2d".equalsIgnoreCase(fmt);
        if (isAutoDetect && videoWidth > 0 && videoHeight > 0) {
            float videoRatio = (float) videoWidth / (float) videoHeight;
            // Worked example: 3840x1080 gives 3.555, so an untagged stream of that size becomes
            // "sbs". 1920x2160 gives 0.888 and becomes "ou". The tolerance of 0.1 also accepts
            // nearby ratios such as 3.5 or 0.9.
            if (Math.abs(videoRatio - 3.555f) < 0.1f || (videoWidth == 3840 && videoHeight == 1080)) {
                fmt = "sbs";
            } else if (Math.abs(videoRatio - 0.888f) < 0.1f || (videoWidth == 1920 && videoHeight == 2160)) {
                fmt = "ou";
            }
        }
        // Scaling X by 2 about the view's centre makes the content span from -width/2 to
        // 3*width/2. Shifting right by width/2 moves it to 0..2*width, so only the left half of
        // the frame shows. For example, width 1080 gives translationX 540. Y is reset in case a
        // top-bottom crop was applied before.
        if ("sbs".equalsIgnoreCase(fmt) && width > 0) {
            textureView.setScaleX(2.0f);
            textureView.setTranslationX(width / 2.0f);
            textureView.setScaleY(1.0f);
            textureView.setTranslationY(0.0f);
            return;
        }
        // This mirrors the side-by-side case vertically, so only the top half shows; height 600
        // gives translationY 300.
        if (("ou".equalsIgnoreCase(fmt) || "tb".equalsIgnoreCase(fmt)) && height > 0) {
            textureView.setScaleY(2.0f);
            textureView.setTranslationY(height / 2.0f);
            textureView.setScaleX(1.0f);
            textureView.setTranslationX(0.0f);
            return;
        }
        // Any other case, including a zero view size, restores the identity transform so an
        // earlier crop does not remain.
        textureView.setScaleX(1.0f);
        textureView.setScaleY(1.0f);
        textureView.setTranslationX(0.0f);
        textureView.setTranslationY(0.0f);
    }

    //进入全屏播放
    @Override
    public void gotoFullscreen() {
        // The static display type is reset to ADAPTER on every screen switch. For the engines
        // other than Aliyun, this overrides a fill mode chosen in the more dialog.
        super.gotoFullscreen();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        changeScreenUI(true);
        titleTextView.setVisibility(View.VISIBLE);
        //更新弹幕大小
        if(mDanmakuView != null){
            // The overlay is told about full screen before it is shown, and the icon and input
            // button are then synced with the stored danmaku setting.
            mDanmakuView.setScreenMode(AliyunScreenMode.Full);// 设置屏幕模式为全屏
        }
        if(mDanmakuView != null){
            if(AppConfig.getInstance().isDanmuPlay()){
                danmuCloseBtn.setImageResource(R.drawable.hd_img_barrage_openicon);//开启
                danmuOpenBtn.setVisibility(VISIBLE);
                mDanmakuView.show();
            }else{
                danmuCloseBtn.setImageResource(R.drawable.hd_img_barrage_closeicon);//关闭
                danmuOpenBtn.setVisibility(GONE);//隐藏
                mDanmakuView.hide();
            }
        }
        // 显示“更多”图像
        moreImg.setVisibility(VISIBLE);
        // 显示投屏图像
        screenImg.setVisibility(VISIBLE);
        // 显示下载图像
        downLoadImg.setVisibility(VISIBLE);
        // The texture view's size changes with the screen mode, so the crop is recomputed.
        applyFlatPreviewCrop();
    }


    //全屏播放完成回来
    @Override
    public void gotoNormalCompletion() {
        super.gotoNormalCompletion();
        changeScreenUI(false);
    }

    //切回普通屏幕
    @Override
    public void setScreenNormal() {
        // Only with isNeedBackbtnAlwaysShow does the normal screen keep the back and cast buttons
        // and restore the normal layout rules; otherwise the base layout stands.
        super.setScreenNormal();
        if(isNeedBackbtnAlwaysShow){
            backButton.setVisibility(VISIBLE);
            screenImg.setVisibility(VISIBLE);
            moreImg.setVisibility(INVISIBLE);
            changeScreenUI(false);
        }
    }

    //退出全屏播放
    @Override
    public void gotoNormalScreen() {
        super.gotoNormalScreen();
        Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
        changeScreenUI(false);
        // 隐藏标题栏
        titleTextView.setVisibility(View.INVISIBLE);
        // isShown is true only while the overlay and its ancestors are visible, so an overlay that
        // was already hidden is left alone.
        if(mDanmakuView != null && mDanmakuView.isShown()){
            mDanmakuView.hide();
        }
        // 隐藏更多图标
        moreImg.setVisibility(INVISIBLE);
        // 隐藏投屏图标
        if(!isNeedBackbtnAlwaysShow){
            screenImg.setVisibility(INVISIBLE);
        }
        // 隐藏下载图标
        downLoadImg.setVisibility(INVISIBLE);

        applyFlatPreviewCrop();
    }

    //开始滑动播放进度条
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        super.onStartTrackingTouch(seekBar);
        // The danmaku refresh is paused during a drag, and onStopTrackingTouch posts it again on
        // release, so the fetch uses the new position rather than the one the drag started from.
        mHandler.removeCallbacks(danMuRunnable);
    }

    //结束滑动播放进度条
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        super.onStopTrackingTouch(seekBar);
        mHandler.post(danMuRunnable);
    }

    //手势调整进度后抬起
    @Override
    public void touchActionUp() {
        super.touchActionUp();
        // Only a gesture that changed the position restarts the refresh, and removing first keeps
        // a single pending run.
        if(mChangePosition){
            mHandler.removeCallbacks(danMuRunnable);
            mHandler.post(danMuRunnable);
        }
    }

    @Override
    public void dissmissControlView() {
        super.dissmissControlView();
        // The buttons stay visible in the idle, error and completed states. In the other states
        // they are hidden on a later message, after super has hidden its own controls.
        if (state != STATE_NORMAL
                && state != STATE_ERROR
                && state != STATE_AUTO_COMPLETE) {
            post(() -> hideControlButtons());
        }
    }

    /**
     * Passed on to the episode drawer when it opens.
     */
    private boolean isPeriods = false;
    public void setIsPeroids(boolean isPeriods) {
        this.isPeriods = isPeriods;
    }

    // 播放下一集
    public void playNext() {
        // Nothing happens if CommonHelpers.h returns true for the list or album_vid is empty.
        if (CommonHelpers.h(albumVideoList)) {
            return;
        }
        if (TextUtils.isEmpty(album_vid)) {
            return;
        }
        AlbumEpisodeCardViewModel model = new AlbumEpisodeCardViewModel();
        // The bound i < size - 1 keeps the last episode from matching, so at the end model stays
        // the freshly built instance. For example, with album_vid at index 3 of 10, the element at
        // index 4 is taken.
        for (int i = 0; i < albumVideoList.size(); i++) {
            AlbumEpisodeCardViewModel model1 = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
            if (i<albumVideoList.size()-1 && album_vid.equals(model1.vid)) {
                model = (AlbumEpisodeCardViewModel) albumVideoList.get(i+1);
                break;
            }
        }
        //防止-下一集为空的情况
        if(model == null){
            return;
        }
        if(TextUtils.isEmpty(model.vid)) {
            return;
        }

        // The callback from startDownload chooses the path. A Complete item plays its local file
        // in the current player; any other status, or a null item, hands off to
        // changeEpisodeToPlay.
        DownloadManager manager = DownloadManager.getInstance(getContext());
        AlbumEpisodeCardViewModel finalNexCardViewModel = model;
        //已缓存完成的剧集直接播放本地文件，否则正常切换剧集
        manager.startDownload(model.vid, new DownloadInfoListener() {
            @Override
            public void onDownloadinfo(DownloadItem info) {
                if (info != null && info.status == AliyunDownloadMediaInfo$Status.Complete) {
                    String playUrl = info.localPath;
                    // The callback may arrive later, so it targets whichever player is current at
                    // that moment, not necessarily this view.
                    JzvdCustom jzvd = (JzvdCustom) Jzvd.CURRENT_JZVD;
                    if (jzvd != null) {
                        JZDataSource dataSource = new JZDataSource(playUrl, finalNexCardViewModel.title);
                        // album_vid is set before changeUrl, so the savePlayRecord(0) inside
                        // changeUrl records the new episode. videoId receives the episode's
                        // "alivc" URL.
                        jzvd.setAlbum_vid(finalNexCardViewModel.vid);
                        String playUrlBySource = finalNexCardViewModel.getPlayUrlBySource(finalNexCardViewModel.source);
                        jzvd.setVideoIdAndSrcBak(finalNexCardViewModel.getPlayUrlBySource("alivc"),
                                playUrlBySource,
                                finalNexCardViewModel.getCoverUrl());
                        //更换url
                        jzvd.changeUrl(dataSource,0);
                    }

                    AppUtils.showToastWithAppContext("正在播放已缓存的视频");
                } else {
                    finalNexCardViewModel.changeEpisodeToPlay(null);
                }
            }
        });
    }

    /**
     * Returns true only when a different source has been taken up. A single video, with no album
     * and no episode but a videoId, is restarted on the Aliyun engine by vid.
     */
    private boolean tryPlayNextSource(){
        //单视频：改用阿里云vid播放
        if(TextUtils.isEmpty(album_vid) && TextUtils.isEmpty(albumId) && !TextUtils.isEmpty(videoId)){
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("vid",videoId);
            JZDataSource dataSource = new JZDataSource(linkedHashMap,jzDataSource.title);
            // The engine class is swapped before changeUrl, so the restart builds a JZMediaAliyun
            // from the "vid" map.
            mediaInterfaceClass = JZMediaAliyun.class;//更换mediaClass
            changeUrl(dataSource,0);
            return true;
        }
        if (CommonHelpers.h(albumVideoList)
                || TextUtils.isEmpty(album_vid)) {
            return false;
        }
        // The current episode's own model is asked for another source. On success, its source is
        // advanced, written back into the list and recorded as currentSource for statistics. This
        // method itself does not restart playback on that path.
        AlbumEpisodeCardViewModel nextModel = new AlbumEpisodeCardViewModel();
        for (int i = 0; i < albumVideoList.size(); i++) {
            AlbumEpisodeCardViewModel model = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
            if (album_vid.equals(model.vid)) {
                nextModel = model;
                break;
            }
        }
        boolean canPlayNext = nextModel.tryPlayNextPlaySource();
        if(canPlayNext){
            nextModel.source = nextModel.getNextSource();
            //更新列表数据
            updateSourceByViewCard(nextModel);
            setCurrentSource(nextModel.source);
        }
        return canPlayNext;
    }

    /**
     * Returns without change when CommonHelpers.h returns true for the list or album_vid is empty.
     */
    private void updateSourceByViewCard(AlbumEpisodeCardViewModel card){
        if (CommonHelpers.h(albumVideoList)
                || TextUtils.isEmpty(album_vid)) {
            return;
        }
        int position = 0;
        for (int i = 0; i < albumVideoList.size(); i++) {
            AlbumEpisodeCardViewModel card1 = (AlbumEpisodeCardViewModel) albumVideoList.get(i);
            if (card1.vid.equals(card.vid)) {
                position = i;
                break;
            }
        }
        // If no vid matched, position stays 0 and the first entry is replaced. tryPlayNextSource
        // passes the very object found in the list, so in that call the stored reference is
        // unchanged.
        albumVideoList.set(position, card);
    }

    /**
     * Found in init and read by the cast branches of onClick and by changeProjectScreenMode.
     */
    private TextView quit_projectscreen_btn,change_projectscreen_btn;//投屏布局
    private ImageView back_projectscreen_btn;
    private RelativeLayout project_screen_layout;

    private void clickSpeedBtn(View anchorView) {
        // The popup rows run 2.0, 1.5, 1.25, 1.0, 0.75 and 0.5 from top to bottom, so 1.25 gives
        // index 2. A rate not in the list keeps index 3, the 1.0 row.
        int index = 3;
        if(currentSpeed == 2f){
            index = 0;
        }else if(currentSpeed == 1.5f){
            index = 1;
        }else if(currentSpeed == 1.25f){
            index = 2;
        }else if(currentSpeed == 1f){
            index = 3;
        }else if(currentSpeed == 0.75f){
            index = 4;
        }else if(currentSpeed == 0.5f){
            index = 5;
        }
        // 创建一个CustomAttachListPopupView对象
        CustomAttachListPopupView customAttachListPopupView = new CustomAttachListPopupView(getContext());
        customAttachListPopupView.gravity = Gravity.CENTER;
        customAttachListPopupView.init();
        // 设置attachList的数据
        customAttachListPopupView.attachList = new String[]{
                "2.0x", "1.5x", "1.25x", "1.0x(默认）", "0.75x", "0.5x"
        };
        // Marks the row for the current rate, so the popup opens with it checked.
        customAttachListPopupView.checkedIndex = index;
        // Each row index applies the rate its label shows; for example, row 4 applies 0.75 through
        // OneMINUSQuartern. The button then shows the row's label, such as "1.25x".
        customAttachListPopupView.selectListener = new FilterConfirmCallback() {
            @Override
            public void onSelect(int position, String text) {
                // 处理选择事件
                if (position == 0) {
                    changeSpeed(SpeedValue.Twice);//切换速度
                }else if(position == 1){
                    changeSpeed(SpeedValue.OneHalf);//切换速度
                }else if(position == 2){
                    changeSpeed(SpeedValue.OnePLUSQuartern);//切换速度
                }else if(position == 3){
                    changeSpeed(SpeedValue.One);//切换速度
                }else if(position == 4){
                    changeSpeed(SpeedValue.OneMINUSQuartern);//切换速度
                }else if(position == 5){
                    changeSpeed(SpeedValue.OneQuartern);//切换速度
                }else if(position == 6){
                    changeSpeed(SpeedValue.OneQuartern);//切换速度
                }
                speedBtn.setText(text);//更新文本
            }
        };
        getContext();
        // Anchored to the speed button and destroyed on dismiss, so every click builds a new popup
        // from the current rate.
        PopupOptions popupOptions = new PopupOptions();
        popupOptions.isDarkTheme = false;
        popupOptions.popupPosition = null; // 设置弹窗位置为空
        popupOptions.hasShadowBg = true;
        popupOptions.hasBlurBg = false; // 设置不显示模糊背景
        popupOptions.autoDismiss = true; // 设置自动关闭
        popupOptions.isDestroyOnDismiss = true; // 设置关闭弹窗时销毁
        popupOptions.atView = anchorView;
        customAttachListPopupView.popupOptions = popupOptions;
        customAttachListPopupView.show(); // 显示弹窗
    }

    /**
     * 显示更多信息的方法
     */
    private void showMore() {
        // 创建一个AliyunShowMoreDialog对象
        showMoreDialog = new AlivcShowMoreDialog(getContext());

        // The dialog is rebuilt on every open and seeded from the current state: speed from
        // currentSpeed, volume from getCurrentVolume truncated to int, and scale mode and loop
        // from the engine.
        AliyunShowMoreValue value = new AliyunShowMoreValue();
        value.setSpeed(getCurrentSpeed()); // 设置速度
        value.setVolume((int)getCurrentVolume()); // 设置音量
        value.setScaleMode(getScaleMode()); // 设置缩放模式
        value.setLoop(isLoop()); // 设置循环
        ShowMoreView showMoreView = new ShowMoreView(getContext(), value);
        showMoreDialog.setContentView(showMoreView); // 设置显示更多对话框的内容视图
        showMoreDialog.show(); // 显示显示更多对话框

        showMoreView.setOnScreenCastButtonClickListener(new ShowMoreView.OnScreenCastButtonClickListener() {
            @Override
            public void onScreenCastClick() {
            }
        });

        // The more dialog is dismissed before the danmaku settings dialog is built, so the two are
        // never open together.
        showMoreView.setOnBarrageButtonClickListener(new ShowMoreView.OnBarrageButtonClickListener() {
            @Override
            public void onBarrageClick() {
                if (showMoreDialog != null && showMoreDialog.isShowing()) {
                    showMoreDialog.dismiss(); // 关闭显示更多对话框
                }
                showDanmakuSettingView(); // 显示弹幕设置视图
            }
        });

        // This dialog offers only 0.5, 1, 1.5 and 2. An id not matched here leaves the rate
        // unchanged.
        showMoreView.setOnSpeedCheckedChangedListener(new ShowMoreView.OnSpeedCheckedChangedListener() {
            @Override
            public void onSpeedChanged(RadioGroup group, int checkedId) {
                // 根据选择的radio按钮切换速度
                if (checkedId == R.id.rb_speed_normal) {//1.0
                    changeSpeed(SpeedValue.One);
                } else if (checkedId == R.id.rb_speed_onequartern) {//0.5
                    changeSpeed(SpeedValue.OneQuartern);
                } else if (checkedId == R.id.rb_speed_onehalf) {//1.5
                    changeSpeed(SpeedValue.OneHalf);
                } else if (checkedId == R.id.rb_speed_twice) {//2.0
                    changeSpeed(SpeedValue.Twice);
                }

            }

        });

        showMoreView.setOnScaleModeCheckedChangedListener(new ShowMoreView.OnScaleModeCheckedChangedListener() {
            @Override
            public void onScaleModeChanged(RadioGroup group, int checkedId) {
                // 根据选择的按钮切换缩放模式
                IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                // The mode starts as SCALE_ASPECT_FIT, so an unknown id falls back to fit.
                if (checkedId == R.id.rb_scale_mode_fit) {//保持纵横比缩放视频至画布的大小
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
                } else if (checkedId == R.id.rb_scale_mode_alignedge) {//保持纵横比放大视频，使画布被填满。
                    scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FILL;
                } else if (checkedId == R.id.rb_scale_mode_fillscreen) {//拉伸视频，使视频大小与画布大小匹配。
                    scaleMode = IPlayer.ScaleMode.SCALE_TO_FILL;
                }
                setScaleMode(scaleMode);
            }

        });

        showMoreView.setOnLoopCheckedChangedListener(new ShowMoreView.OnLoopCheckedChangedListener() {
            @Override
            public void onLoopChanged(RadioGroup group, int checkedId) {
                // 根据开关设置循环
                boolean isCircle = checkedId == R.id.rb_loop_open;
                setLoop(isCircle);
            }
        });

        // The window brightness is a float from 0 to 1, so multiplying by 100 maps it onto the
        // slider's percent scale; 0.4 shows 40. A window with no brightness override reports -1,
        // which gives -100.
        showMoreView.setBrightness((int)(JZUtils.getWindow(getContext()).getAttributes().screenBrightness * 100));
        showMoreView.setOnLightSeekChangeListener(new ShowMoreView.OnLightSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // 改变屏幕亮度
                Window window = JZUtils.getWindow(getContext());
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Only this window's brightness changes, not the system setting; slider 75 gives
                // 0.75.
                attributes.screenBrightness = progress/100.0f;
                window.setAttributes(attributes);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });

        // The volume slider starts from the system music stream, unlike value.setVolume above,
        // which reads the engine's volume.
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        showMoreView.setVoiceVolume(currVolume,maxVolume);
        showMoreView.setOnVoiceSeekChangeListener(new ShowMoreView.OnVoiceSeekChangeListener() {
            @Override
            public void onStart(SeekBar seekBar) {

            }

            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean fromUser) {
                // 更改音量
                int targetVolume = (int)(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * progress/100.0f);
                mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, 0);
            }

            @Override
            public void onStop(SeekBar seekBar) {

            }
        });
    }

    //弹幕设置
    private void showDanmakuSettingView() {
        // 创建一个AliyunShowMoreDialog对象
        danmakuShowMoreDialog = new AlivcShowMoreDialog(getContext());
        // 设置弹幕设置视图
        mDanmakuSettingView = new DanmakuSettingView(getContext());
        // 恢复上次的滑块进度
        mDanmakuSettingView.setAlphaProgress(mAlphProgress);
        mDanmakuSettingView.setSpeedProgress(mSpeedProgress);
        mDanmakuSettingView.setRegionProgress(mRegionProgress);

        // 设置内容视图
        danmakuShowMoreDialog.setContentView(mDanmakuSettingView);
        danmakuShowMoreDialog.show();

        // Each slider stores its progress before applying it, so reopening the dialog restores the
        // last values. The default button resets the overlay but not these fields.
        mDanmakuSettingView.setOnAlphaSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mAlphProgress = progress;
                // 设置弹幕透明度
                setDanmakuAlpha(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDanmakuSettingView.setOnRegionSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mRegionProgress = progress;
                // 设置弹幕显示区域
                setDanmakuRegion(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mDanmakuSettingView.setOnSpeedSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mSpeedProgress = progress;
                // 设置弹幕速度
                setDanmakuSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // setDanmakuDefault changes only the overlay; the three progress fields keep their last
        // values.
        mDanmakuSettingView.setOnDefaultListener(new DanmakuSettingView.OnDefaultClickListener() {
            @Override
            public void onDefaultClick() {
                // 恢复默认设置
                setDanmakuDefault();
            }
        });
    }

    /**
     * The shared input dialog is shown in the top activity of ActivityStack. Nothing happens when
     * that activity is not a FragmentActivity.
     */
    private void onSoftKeyShow() {
        Activity context = (Activity) ActivityStack.activities.lastElement();
        if (mSoftInputDialogFragment != null && context instanceof FragmentActivity) {
            FragmentManager supportFragmentManager = ((FragmentActivity) context).getSupportFragmentManager();

            mSoftInputDialogFragment.show(supportFragmentManager, "SoftInputDialogFragment");
        }
    }

    /**
     * Fetches the danmaku list for the current position, but only while danmaku is enabled and the
     * player is in full screen.
     */
    public void getDanmuList(){
        if (!AppConfig.getInstance().isDanmuPlay()) {
            return;
        }
        if (screen == SCREEN_FULLSCREEN) {
        long progress = progressBar.getProgress();
        // The progress bar holds a percentage. Progress 25 on a 600000 ms video gives
        // (25*600000/100)/1000 = 150 seconds as the start.
        int seconds = (int)(((progress*getDuration())/100)/1000);
        // The fast-click guard also drops timer-driven calls that follow another call too closely.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // Short videos are looked up by workId. The album request below needs albumId and an
        // episode number instead.
        if(TextUtils.isEmpty(albumId)){
            //短视频按workId查询
            String params = "danmu_"+workId;

            // The tag is "danmu_" plus workId, so requests for the same video share one tag.
            final ApiGetRequest getRequest = new ApiGetRequest("/api/user/Comments/getDm");
            getRequest.headers.put("User-Token", StringUtils.getUserToken());
            getRequest.headers.put("XX-Device-Type", "android");
            getRequest.params.put("workId", workId);
            getRequest.params.put("start", String.valueOf(seconds));
            getRequest.tag = params;
            getRequest.timeOut = 30 * 60 * 1000;
            getRequest.execute(new ResultCallback<String>() {
                        @Override
                        public void onSuccess(String response) {
                            if (mDanmakuView != null) {
                                DanMuListBean danMuListBean = JsonUtils.fromJson(DanMuListBean.class, response);
                                for (DanMuListBean.DataDTO data : danMuListBean.getData()
                                ) {
                                    // Only entries at or after the start second are added, with
                                    // their times converted to milliseconds for the overlay. A
                                    // failed request adds nothing.
                                    if ((data.getStart() >= seconds)) {
                                        mDanmakuView.addDanmaku(data.getTxt(), data.getStart()*1000);
                                    }
                                }
                            }
                        }
                        @Override
                        public void onError(ApiException e) {
                        }
                    });
            return;
        }
        // Episode 1 is used when album_vid is empty. Otherwise the text left after removing
        // albumId + '_' is handed to CommonHelpers.i.
        int episodeId = 1;
        if(!TextUtils.isEmpty(album_vid)){
            episodeId = CommonHelpers.i(album_vid.replace(albumId+'_',""));
        }
        // The 5-minute block index is appended with no separator. For example, albumId "88",
        // episode 12 and 650 seconds give 650/300 = 2 and the tag "danmu_album_88_122".
        String params = "danmu_album_"+albumId+'_'+episodeId+(seconds/(5*60));
        final ApiGetRequest getRequest = new ApiGetRequest("/api/user/Comments/getFilmDm");
        getRequest.headers.put("User-Token", StringUtils.getUserToken());
        getRequest.params.put("video_id", albumId);
        getRequest.params.put("episode_id", "" + episodeId);
        getRequest.params.put("start", String.valueOf(seconds));
        getRequest.tag = params;
        getRequest.timeOut = 30 * 60 * 1000;
        getRequest.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (mDanmakuView != null) {
                            DanMuListBean danMuListBean = JsonUtils.fromJson(DanMuListBean.class, response);
                            for (DanMuListBean.DataDTO data : danMuListBean.getData()
                            ) {
                                if ((data.getStart() >= seconds)) {
                                    mDanmakuView.addDanmaku(data.getTxt(), data.getStart()*1000);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(ApiException e) {
                    }
                });
        }
    }

    /**
     * Created with the thread that builds the view, so danMuRunnable runs on that thread's looper.
     */
    private Handler mHandler = new Handler();
    /**
     * Each run fetches and then reposts itself 270000 ms (4.5 minutes) later. reset,
     * onStateAutoComplete and the start of a drag remove it, and most other call sites remove it
     * before posting so that only one chain stays scheduled.
     */
    private Runnable danMuRunnable = new Runnable() {
        @Override
        public void run() {
            getDanmuList();
            mHandler.postDelayed(this, 270000);//每270秒执行一次
        }
    };

    /**
     * Sends the typed text at the current position; the text is placed as album danmaku when
     * albumId is set and under workId otherwise.
     */
    public void setmDanmaku(String str) {
        if(mDanmakuView != null){
            long progress = progressBar.getProgress();
            // The send position is the progress percentage times the duration; 40% of 300000 ms
            // gives 120000 ms.
            long seekTime = (progress * getDuration()) / 100;
            if(!TextUtils.isEmpty(albumId)){
                mDanmakuView.addAlbumDanmaku(albumId,album_vid,str,seekTime);
            }else{
                mDanmakuView.addDanmaku(workId, str, seekTime);
            }
        }
        // After sending, an Aliyun engine gets start(); the other engines are not touched.
        if(mediaInterface instanceof JZMediaAliyun){
            ((JZMediaAliyun)mediaInterface).start();
        }
    }

    // 视图各种大小值相关方法
    public void setDanmakuAlpha(int alpha) {
        // The slider value is transparency, so alpha = 1 - value/100. 0 is opaque and 30 gives
        // 0.7.
        if (mDanmakuView != null) {
            // 设置弹幕视图的透明度
            mDanmakuView.setAlpha((float) (1 - (1 * ((double) alpha / 100))));
        }
    }

    /**
     * speedArg = 2.5 - (grade + 100)/100. Grade 0 gives 1.5, the default 30 gives 1.2 and 100
     * gives 0.5, so a higher slider value gives a smaller argument.
     */
    public void setDanmakuSpeed(int grade) {
        if (mDanmakuView != null) {
            // 设置弹幕的速度
            float speedArg = (float) (2.5 - (1 * (((double) grade + 100) / 100)));
            mDanmakuView.setDanmakuSpeed(speedArg);
        }
    }

    public void setDanmakuRegion(int region) {
        if (mDanmakuView != null) {
            // 设置弹幕的区域
            mDanmakuView.setDanmakuRegion(region);
        }
    }

    public void setDanmakuDefault() {
        if (mDanmakuView != null) {
            // 回复弹幕控件默认值
            setDanmakuAlpha(0);
            // The region default is 1, while mRegionProgress starts at 0.
            setDanmakuSpeed(30);
            setDanmakuRegion(1);
        }
    }

    // 切换速度
    public void changeSpeed(SpeedValue speed) {
        // The rate is stored even without an engine, so onStatePlaying can apply it later.
        // OneQuartern maps to 0.5 and OneMINUSQuartern to 0.75.
        if (speed == SpeedValue.One) {
            currentSpeed = 1;
        }
        else if (speed == SpeedValue.OneQuartern) {
            currentSpeed = 0.5f;
        }
        else if (speed == SpeedValue.OneMINUSQuartern) {
            currentSpeed = 0.75f;
        }
        else if (speed == SpeedValue.OnePLUSQuartern) {
            currentSpeed = 1.25f;
        }
        else if (speed == SpeedValue.OneHalf) {
            currentSpeed = 1.5f;
        }
        else if (speed == SpeedValue.Twice) {
            currentSpeed = 2.0f;
        }
        // Only the four engine classes listed accept a rate; any other engine keeps its own rate
        // while currentSpeed still changes.
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            ((JZMediaAliyun)mediaInterface).setSpeed(currentSpeed);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaExo){
            ((JZMediaExo)mediaInterface).setSpeed(currentSpeed);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaMedia3){
            ((JZMediaMedia3)mediaInterface).setSpeed(currentSpeed);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaIjk){
            ((JZMediaIjk)mediaInterface).setSpeed(currentSpeed);
        }
    }

    public float getCurrentSpeed() {
        return this.currentSpeed;
    }

    /**
     * JZMediaIjk has no branch here, so it reports 0, as a missing engine does.
     */
    public float getCurrentVolume() {
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            return ((JZMediaAliyun)mediaInterface).getVolume();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaExo){
            return ((JZMediaExo)mediaInterface).getVolume();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaMedia3){
            return ((JZMediaMedia3)mediaInterface).getVolume();
        }else{
            return 0;
        }
    }

    public void setLoop(boolean isLoop) {
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            ((JZMediaAliyun)mediaInterface).setLoop(isLoop);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaExo){
            ((JZMediaExo)mediaInterface).setLoop(isLoop);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaMedia3){
            ((JZMediaMedia3)mediaInterface).setLoop(isLoop);
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaIjk){
            ((JZMediaIjk)mediaInterface).setLoop(isLoop);
        }
    }

    /**
     * Returns false without an engine, so checkPlayNext treats a view with no engine as not
     * looping.
     */
    public boolean isLoop() {
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            return ((JZMediaAliyun)mediaInterface).isLoop();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaExo){
            return ((JZMediaExo)mediaInterface).isLoop();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaMedia3){
            return ((JZMediaMedia3)mediaInterface).isLoop();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaIjk){
            return ((JZMediaIjk)mediaInterface).isLoop();
        }
        return false;
    }
    private String preferredSubtitleLang;
    private List<SubtitleInfo> subtitles;

    public String getPreferredSubtitleLang() {
        return preferredSubtitleLang;
    }

    public void setPreferredSubtitleLang(String lang) {
        this.preferredSubtitleLang = lang;
    }

    public List<SubtitleInfo> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<SubtitleInfo> subtitles) {
        this.subtitles = subtitles;
    }

    /**
     * Aliyun scales natively. For the other three engines the mode is mapped to Jzvd's static
     * display type, which is shared by every Jzvd view.
     */
    public void setScaleMode(IPlayer.ScaleMode mode) {
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            ((JZMediaAliyun)mediaInterface).setScaleModel(mode);
        }else if(mediaInterface != null && (mediaInterface instanceof JZMediaExo || mediaInterface instanceof JZMediaMedia3 || mediaInterface instanceof JZMediaIjk)){
            // FILL maps to FILL_SCROP, FIT to ADAPTER and TO_FILL to FILL_PARENT; anything else
            // falls back to ADAPTER.
            if(mode == IPlayer.ScaleMode.SCALE_ASPECT_FILL){
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP);
            }else if(mode == IPlayer.ScaleMode.SCALE_ASPECT_FIT){
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            }else if(mode == IPlayer.ScaleMode.SCALE_TO_FILL){
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT);
            } else{
                Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_ADAPTER);
            }
        }
    }

    /**
     * SCALE_ASPECT_FIT is returned when there is no engine or the engine is of another class.
     */
    public IPlayer.ScaleMode getScaleMode() {
        IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;
        if(mediaInterface != null && mediaInterface instanceof JZMediaAliyun){
            scaleMode = ((JZMediaAliyun)mediaInterface).getScaleModel();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaExo){
            scaleMode = ((JZMediaExo)mediaInterface).getScaleModel();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaMedia3){
            scaleMode = ((JZMediaMedia3)mediaInterface).getScaleModel();
        }else if(mediaInterface != null && mediaInterface instanceof JZMediaIjk){
            scaleMode = ((JZMediaIjk)mediaInterface).getScaleModel();
        }
        return scaleMode;
    }

    @Override
    public void setAllControlsVisiblity(int topCon, int bottomCon, int startBtn, int loadingPro,
                                        int thumbImg, int bottomPro, int retryLayout) {
        // The base sets visibility per state, and the extra views are tied to its arguments: the
        // duration follows the thumbnail, the next button follows the start button, and the new
        // bottom bar follows the bottom container.
        super.setAllControlsVisiblity(topCon, bottomCon, startBtn, loadingPro, thumbImg, bottomPro, retryLayout);
        durationTv.setVisibility(thumbImg);
        nextButton.setVisibility(startBtn);//同步下一集按钮的显示状态
        newBottomContainer.setVisibility(bottomCon);
        if(startBtn == INVISIBLE){
            replayTextView.setVisibility(INVISIBLE);
        }
        // In full screen the top buttons follow topCon, but the next button is forced hidden on
        // the last episode or while looping.
        if (screen == SCREEN_FULLSCREEN) {
            moreImg.setVisibility(topCon);
            screenImg.setVisibility(topCon);
            titleTextView.setVisibility(topCon);
            if (!checkPlayNext()) {//隐藏下一集
                nextButton.setVisibility(INVISIBLE);
            }
        } else {
            titleTextView.setVisibility(View.INVISIBLE);
            moreImg.setVisibility(View.INVISIBLE);
            if (!isNeedBackbtnAlwaysShow) {
                screenImg.setVisibility(INVISIBLE);
                // With the retry layout showing in normal screen, the top bar is hidden unless the
                // back button must stay shown, in which case it is forced visible.
                if (retryLayout == VISIBLE) {
                    topContainer.setVisibility(INVISIBLE);
                }
            } else {
                screenImg.setVisibility(topCon);
                if (retryLayout == VISIBLE) {
                    topContainer.setVisibility(VISIBLE);
                }
            }
            downLoadImg.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Read by setScreenNormal, gotoNormalScreen and setAllControlsVisiblity to keep the back and
     * cast buttons in normal screen.
     */
    private boolean isNeedBackbtnAlwaysShow = false;

    /**
     * While true, startVideo routes the URL through the local proxy. onError clears it when it
     * falls back to "origin_url".
     */
    private boolean isNeedUseCacheUrl = true;

    public void setNeedUseCacheUrl(boolean isNeedUseCacheUrl) {
        this.isNeedUseCacheUrl = isNeedUseCacheUrl;
    }

    /**
     * Called from reset when the play session reached 8 seconds.
     */
    private ClickUi clickUi;

    public interface ClickUi {
        void onClickStart();
    }

    public void setClickUi(ClickUi ui) {
        this.clickUi = ui;
    }

    public JzvdCustom(Context context) {
        super(context);
    }

    public JzvdCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedBackbtnAlwaysShow(boolean isNeedAlwaysShow) {
        this.isNeedBackbtnAlwaysShow = isNeedAlwaysShow;
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // A new video size feeds the automatic 3D detection, so the crop is recomputed.
        super.onVideoSizeChanged(width, height);
        applyFlatPreviewCrop();
    }

    @Override
    public void reset() {
        // Progress is saved only for a playing or paused session. For example, 4000 ms is saved
        // locally but stays under the 5000 ms server threshold in savePlayRecord, and 8000 ms or
        // more also reports a click-play through clickUi.
        if (state == STATE_PLAYING || state == STATE_PAUSE) {
            long position = getCurrentPositionWhenPlaying();
            if (position >= 3000) {
                savePlayRecord(position);
            }
            //大于8秒的话，就发送一次点击播放的统计
            if(position >= 8000){
                if(this.clickUi != null){
                    Logger2.debug("jpf","记录一次点击播放："+position/1000+" title:"+jzDataSource.title);
                    this.clickUi.onClickStart();
                }
            }
        }
        // The timer is removed before super.reset, so no fetch runs for a reset player.
        mHandler.removeCallbacks(danMuRunnable);
        super.reset();
    }

    public void savePlayRecord(long currentPosition) {
        // Local progress is keyed by the current URL, which after startVideo is the proxy address.
        if(jzDataSource.getCurrentUrl() != null){
            JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), currentPosition);
        }

        // workId takes priority, so a view with both workId and albumId writes the short-video
        // record.
        if (!TextUtils.isEmpty(workId)) {
            if (currentPosition > 5000) {//只有进度大于5s的才上报当前进度
                RxEasyHttpUtils.postProfileSubmit(currentPosition,workId);
            }
            String workId = this.workId;
            String title = jzDataSource.title;
            String collect_id = this.collect_id;
            long duration = getDuration();
            String coverUrl = this.coverUrl;

            VideoHeader videoContract = new VideoHeader();
            videoContract.workId = workId;
            videoContract.videoTitle = title;
            videoContract.shareUrl = collect_id;
            videoContract.coverUrl = coverUrl;
            videoContract.progress = currentPosition;
            videoContract.duration = duration;
            if(!TextUtils.isEmpty(workId)){
                Helpers.saveContract(videoContract);
            }
        }else if(!TextUtils.isEmpty(albumId)){
            String album_vid = this.album_vid;
            String albumId = this.albumId;
            // Episode number: album_vid "88_12" with albumId "88" gives 12. A missing prefix or a
            // non-numeric remainder keeps 1.
            int episodeId = 1;
            if(album_vid != null && albumId != null){
                String prefix = albumId + "_";
                if (album_vid.startsWith(prefix)) {
                    String episodePart = album_vid.substring(prefix.length());
                    try {
                        episodeId = Integer.parseInt(episodePart);
                    } catch (NumberFormatException e) {
                        // 非数字时保持默认集数
                    }
                }
            }
            // Only positions above 5 seconds go to the server; the local contract record below is
            // written at any position.
            if (currentPosition > 5000) {
                RxEasyHttpUtils.postFilmSubmit(this.albumId,episodeId,currentPosition);
            }
            String topic_name = albumId;
            String video_title = jzDataSource.title;
            String topic_id = album_vid;
            long duration = getDuration();
            String coverUrl = this.coverUrl;

            VideoHeader videoContract = new VideoHeader();
            videoContract.topicName = topic_name;
            videoContract.videoTitle = video_title;
            videoContract.topicId = topic_id;
            videoContract.coverUrl = coverUrl;
            videoContract.progress = currentPosition;
            videoContract.duration = duration;
            if(!TextUtils.isEmpty(topic_name)){
                Helpers.saveContract(videoContract);
            }
        }
        // Position 0 marks an end or a fresh start. onCompletion and changeUrl with seek 0 both
        // get here and send the play-end statistic.
        if (currentPosition == 0) {
            playEndStatistic();
        }
    }

    private void playEndStatistic() {
        // Sent only for album episodes, identified by a non-empty album_vid.
        if (!TextUtils.isEmpty(getAlbum_vid())) {
            HashMap map = new HashMap();
            map.put("event_name", "long_video_play_end");
            map.put("album_id", getAlbumId());
            map.put("work_id", getAlbum_vid());
            map.put("video_title", jzDataSource.title);
            map.put("video_playfrom", getCurrentSource());
            map.put("video_watch_duration", "" + JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl()));
            map.put("video_total_duration", "" + getDuration());
            map.put("video_play_cache", DownloadGlobal.isCached(getAlbum_vid()) ? "1" : "0");
            CommonUtils.logPromoteEvent(getContext(), map);
        }
    }
    private void playPageErrorStatistic(int code,String msg) {
        // The MobclickAgent event is sent for every error. The detailed event below is sent only
        // for album episodes.
        HashMap map1 = new HashMap<>();
        if (jzDataSource != null) {
            String string;
            string = jzDataSource.title+"_错误码" + code;
            map1.put("Um_Key_VideoName", string);
            if (!TextUtils.isEmpty((String) jzDataSource.getCurrentUrl())) {
                map1.put("Um_Key_VideoUrl", jzDataSource.getCurrentUrl());
            }
        }
        MobclickAgent.onEventObject(getContext(), "Um_Event_ShowPlayError", map1);
        // The error message is stored as text, so an empty msg from the two-argument onError is
        // sent as "".
        if (!TextUtils.isEmpty(getAlbum_vid())) {
            HashMap map = new HashMap();
            map.put("event_name", "long_video_play_error");
            map.put("album_id", getAlbumId());
            map.put("work_id", getAlbum_vid());
            map.put("video_title", jzDataSource.title);
            map.put("video_playfrom", getCurrentSource());
            map.put("video_watch_duration", "" + JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl()));
            map.put("video_error_code", "" + code);
            map.put("video_error_message", "" + msg);
            map.put("video_play_cache", DownloadGlobal.isCached(getAlbum_vid()) ? "1" : "0");
            CommonUtils.logPromoteEvent(getContext(), map);
        }
    }

    /**
     * 点击视屏封面时触发的事件处理
     */
    @Override
    public void clickPoster() {
        // 检查jzDataSource是否为空或URL是否为空
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            // 显示“无视频”提示
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        // 如果当前状态为正常状态
        if (state == STATE_NORMAL) {
            // The Wi-Fi tip does not block: playback starts anyway, and showWifiDialog here shows
            // at most a toast.
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") && !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(jzvdContext)) {
                showWifiDialog();//显示WiFi提示
            }
            startVideo(); // 开始播放视频
        } else if (state == STATE_AUTO_COMPLETE) {
            // A click after completion toggles the controls instead of replaying.
            onClickUiToggle(); // 切换UI
        }
    }

    //点击播放按钮
    @Override
    public void clickStart() {
        // Pause and resume call the engine directly and then update the state. The cast click also
        // uses this to pause.
        Logger2.info("JZVD", "onClick start [" + this.hashCode() + "] ");
        if (jzDataSource == null || jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (state == STATE_NORMAL) {//未播放阶段，播放准备
            if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                    !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                    !JZUtils.isWifiConnected(getContext())) {
                //非本地资源，非wifi，显示wifi提示
                showWifiDialog();
            }
            startVideo();
        } else if (state == STATE_PLAYING) {
            Logger2.debug("JZVD", "pauseVideo [" + this.hashCode() + "] ");
            // onStatePause then saves progress and pauses the danmaku.
            mediaInterface.pause();
            onStatePause();
        } else if (state == STATE_PAUSE) {
            mediaInterface.start();
            onStatePlaying();
        } else if (state == STATE_AUTO_COMPLETE) {
            startVideo();
        }
    }

    @Override
    public void onStatePreparing() {
        // During preloading the base preparing UI is skipped, and only the state and progress are
        // reset so the view shown does not change.
        if (preloading) {
            Log.i("JZVD", "onStatePreparing  [" + this.hashCode() + "] ");
            state = STATE_PREPARING;
            resetProgressAndTime();
        } else {
            super.onStatePreparing();
        }
        //开始定时获取弹幕
        mHandler.removeCallbacks(danMuRunnable);
        // Posting without delay makes the first danmaku fetch run right after preparing starts.
        mHandler.post(danMuRunnable);
    }

    @Override
    public void onStatePreparingPlaying() {
        // A preloading view only records the state, leaving its UI untouched until
        // startVideoAfterPreloading.
        if (preloading) {
            Log.i("JZVD", "onStatePreparingPlaying  [" + this.hashCode() + "] ");
            state = STATE_PREPARING_PLAYING;
        } else {
            super.onStatePreparingPlaying();
        }
    }

    @Override
    public void onStatePause() {
        // onStatePause runs on every pause, and only positive positions are saved, so a pause at 0
        // stores nothing.
        super.onStatePause();
        mDanmakuView.pause();
        long position = getCurrentPositionWhenPlaying();
        if (position > 0) {
            savePlayRecord(position);
        }
    }

    @Override
    public void onStateAutoComplete() {
        // The timer stops and the overlay is emptied, so no stale danmaku remains for a replay or
        // the next episode.
        super.onStateAutoComplete();
        mHandler.removeCallbacks(danMuRunnable);
        if (mDanmakuView != null) {
            mDanmakuView.clear();
        }
    }

    @Override
    public void onStatePlaying() {

        super.onStatePlaying();

        // A pending seek, such as the one clickRetryBtn sets, is used before any server lookup and
        // is then cleared.
        if (seekToInAdvance != 0) {
            mediaInterface.seekTo(seekToInAdvance);

            seekToInAdvance = 0;
        } else {
            //查询播放进度，没有时使用本地保存的进度
            final String videoId;
            // Albums are looked up by albumId and short videos by workId. The boolean tells the
            // query which kind it is.
            if(!TextUtils.isEmpty(albumId)){
                videoId = albumId;
            }else{
                videoId = workId;
            }
            RxEasyHttpUtils.queryProgress(videoId, !TextUtils.isEmpty(albumId), new ShareClickListener() {
                @Override
                public void onFinish(long position, String info) {
                    // A non-positive server answer falls back to the locally saved progress, and 0
                    // means start from the beginning. The seek goes to the engine that is set when
                    // the answer arrives.
                    if (position <= 0) {
                        position = JZUtils.getSavedProgress(getContext(), jzDataSource.getCurrentUrl());
                    }
                    if (position != 0) {
                        mediaInterface.seekTo(position);
                    }
                }
            });
        }

        //倍数设置
        if (currentSpeed != 1f) {
            // A rate other than 1 is reapplied because a newly built engine starts at its own
            // rate. Each branch that changes the rate resumes the danmaku, reapplies the crop and
            // returns, so the tail below does not run twice.
            if (mediaInterface != null) {
                if(mediaInterface instanceof JZMediaAliyun){
                    float speed = ((JZMediaAliyun)mediaInterface).getSpeed();
                    if (speed != currentSpeed) {
                        ((JZMediaAliyun)mediaInterface).setSpeed(currentSpeed);
                        mDanmakuView.resume();
                        applyFlatPreviewCrop();
                        return;
                    }
                }
                if(mediaInterface instanceof JZMediaExo){
                    float speed = ((JZMediaExo)mediaInterface).getSpeed();
                    if (speed != currentSpeed) {
                        ((JZMediaExo)mediaInterface).setSpeed(currentSpeed);
                        mDanmakuView.resume();
                        applyFlatPreviewCrop();
                        return;
                    }
                }
                if(mediaInterface instanceof JZMediaMedia3){
                    float speed = ((JZMediaMedia3)mediaInterface).getSpeed();
                    if (speed != currentSpeed) {
                        ((JZMediaMedia3)mediaInterface).setSpeed(currentSpeed);
                        mDanmakuView.resume();
                        applyFlatPreviewCrop();
                        return;
                    }
                }
                // The Ijk branch does not return; it falls through to the same tail below.
                if(mediaInterface instanceof JZMediaIjk){
                    float speed = ((JZMediaIjk)mediaInterface).getSpeed(currentSpeed);
                    if (speed != currentSpeed) {
                        ((JZMediaIjk)mediaInterface).setSpeed(currentSpeed);
                    }
                }
            }
        }
        mDanmakuView.resume();
        applyFlatPreviewCrop();
    }

    //更换了Url后重新起播
    @Override
    public void onStatePreparingChangeUrl() {
        // A player that is not in normal screen is reset and cleared; otherwise all videos are
        // released. startVideo then runs, so the new URL passes through the proxy rewrite.
        Logger2.info("JZVD", "onStatePreparingChangeUrl  [" + this.hashCode() + "] ");
        state = STATE_PREPARING_CHANGE_URL;
        Jzvd jzvd = Jzvd.CURRENT_JZVD;
        if (jzvd != null && jzvd.screen != SCREEN_NORMAL) {
            jzvd.reset();
            Jzvd.CURRENT_JZVD = null;
        } else {
            Jzvd.releaseAllVideos();
        }
        startVideo();
    }

    /**
     * 进度回调
     * @param percent 加载事件进度百分比
     * @param position 播放事件进度
     * @param duration 总时长
     */
    @Override
    public void onProgress(int percent, long position, long duration) {
        super.onProgress(percent, position, duration);
        if (mDanmakuView != null) {
            // 设置弹幕控件当前位置
            mDanmakuView.setCurrentPosition((int) mCurrentPosition);
        }
        if(mCurrentPosition > 5*1000 && ((mCurrentPosition/1000)%(5*60) == 0) && ((mCurrentPosition%(5*60*1000)) <= 300)){
            Logger2.warn("eayhttp","自动请求弹幕列表：" + (mCurrentPosition/1000));
            mHandler.removeCallbacks(danMuRunnable);
            mHandler.post(danMuRunnable);
        }
    }

    /**
     * 判断Wi-Fi连接状态
     */
    public BroadcastReceiver wifiReceiverNew = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only changes between Wi-Fi and no Wi-Fi are acted on; mIsWifi holds the last state
            // and is seeded by registerWifiListener.
            String action = intent.getAction();
            //如果相等的话就说明网络状态发生了变化
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                boolean connect = JZUtils.isWifiConnected(context);
                // Losing Wi-Fi while playing calls showWifiDialog, unless the tip flag is already
                // set.
                if (mIsWifi != connect) {
                    mIsWifi = connect;
                    // 如果wifi没有连接就弹出提示
                    if (!mIsWifi &&
                            !WIFI_TIP_DIALOG_SHOWED) {
                        if (state == STATE_PLAYING) {
                            showWifiDialog();
                        }
                    }
                }
            }
        }
    };

    @Override
    public void registerWifiListener(Context context) {
        // A null context is ignored. customStartvideo registers with the application context on
        // every start.
        if (context == null) {
            return;
        }
        // The state is seeded here so that the receiver reacts only to later changes.
        mIsWifi = JZUtils.isWifiConnected(context);
        // 注册Wi-Fi监听器
        IntentFilter intentlter = new IntentFilter();
        intentlter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(wifiReceiverNew, intentlter);
    }

    @Override
    public void unregisterWifiListener(Context context) {
        if (context == null) {
            return;
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so a
        // repeated call only prints a trace.
        try {
            context.unregisterReceiver(wifiReceiverNew);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void clickRetryBtn() {
        if (jzDataSource.urlsMap.isEmpty() || jzDataSource.getCurrentUrl() == null) {
            Toast.makeText(jzvdContext, getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!jzDataSource.getCurrentUrl().toString().startsWith("file") &&
                !jzDataSource.getCurrentUrl().toString().startsWith("/") &&
                !JZUtils.isWifiConnected(jzvdContext)) {
            showWifiDialog();
        }
        // The position at the failure is kept in seekToInAdvance, which onStatePlaying uses in
        // place of the server lookup.
        seekToInAdvance = mCurrentPosition;
        startVideo();
    }

    @Override
    public void startVideo() {
        // The data source's current URL must be a String here, because it is cast before use.
        String url = (String)jzDataSource.getCurrentUrl();
        String title = jzDataSource.title;
        Logger2.debug("JZVD", "origin_url :" + url);
        // Played through the app's proxy (from its file once whole), as a preload is; the original
        // stays under origin_url for the error that falls back to it.
        if (isNeedUseCacheUrl && !TextUtils.isEmpty(url) && !url.contains("127.0.0.1")) {
            jzDataSource.urlsMap.put("origin_url", url);
            jzDataSource.urlsMap.put(JZDataSource.URL_KEY_DEFAULT, BaseApplication.getProxy(getContext()).getProxyUrl(url, true));
        }
        customStartvideo();
    }

    /**
     * Makes this the current player, builds the engine, attaches a texture view, takes transient
     * audio focus, keeps the screen on, enters preparing and registers the Wi-Fi receiver, in that
     * order.
     */
    private void customStartvideo() {
        Logger2.debug("JZVD", "startVideo [" + this.hashCode() + "] ");
        Jzvd.setCurrentJzvd(this);
        try {
            // The engine class needs a constructor taking Jzvd. If reflection fails the error is
            // only printed and mediaInterface keeps its earlier value.
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        addTextureView();
        mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        onStatePreparing();
        registerWifiListener(getApplicationContext());
    }

    @Override
    public void showWifiDialog() {
        // The base dialog is replaced with a toast. It is shown only while BaseApplication's
        // initFailed flag is true, and it clears that flag, so it appears at most once until
        // something sets the flag again.
        if(BaseApplication.getInstance().initFailed){
            AppUtils.showToastWithAppContext("当前非wifi网络，请注意流量消耗");
            BaseApplication.getInstance().initFailed = false;
        }
    }

    // 开始预加载
    @Override
    public void startPreloading() {
        // The flag makes onStatePreparing and onStatePreparingPlaying skip their UI until
        // startVideoAfterPreloading clears it.
        preloading = true;
        startPreloadVideo();
    }


    /**
     * Prepares an engine without attaching a view, taking audio focus or changing the window.
     */
    private void startPreloadVideo() {
        if (jzDataSource == null) {
            return;
        }
        String url = (String)jzDataSource.getCurrentUrl();
        String title = jzDataSource.title;
        // The URL is routed through the proxy as in startVideo, but "origin_url" is not stored
        // here.
        if (!TextUtils.isEmpty(url) && !url.contains("127.0.0.1")) {
            String now_url = BaseApplication.getProxy(getContext()).getProxyUrl(url, true);
            Logger2.debug("JZVD", "now_url :" + now_url);
            jzDataSource.urlsMap.put(JZDataSource.URL_KEY_DEFAULT, now_url);
        }
        Logger2.debug("JZVD", "开始执行预加载 :title");
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.getConstructor(Jzvd.class).newInstance(this);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // Only prepare is called; playback waits for startVideoAfterPreloading.
        mediaInterface.prepare();
    }

    @Override
    public void startVideoAfterPreloading() {
        // If the preload reached prepared or preparing-playing, the prepared engine is attached
        // and started without being rebuilt.
        if (state == STATE_PREPARED || state == STATE_PREPARING_PLAYING) {
            //预加载已准备好，直接开始播放
            preloading = false;
            Jzvd.setCurrentJzvd(this);
            addTextureView();
            mAudioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(Jzvd.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            mediaInterface.start();
        }else{
            // Otherwise the preload is dropped and a full startVideo builds a new engine.
            preloading = false;
            startVideo();
        }
    }

    @Override
    public void changeUrl(JZDataSource jzDataSource, long seekToInAdvance) {
        // A zero seek means the new video starts from the beginning, so savePlayRecord(0) records
        // that and sends the play-end statistic for the current album fields.
        super.changeUrl(jzDataSource, seekToInAdvance);
        if(seekToInAdvance == 0){//从头播放新视频时，把进度记为0
            savePlayRecord(0);
        }
        // A URL change while casting stops the cast and hides the overlay.
        if (isProjectScreenMode()) {
            ProjectScreenHelper.getInstance(getContext()).stopCast();//断开连接
            changeProjectScreenMode(false);
        }
    }

    public void setCollectId(String collectId) {
        this.collect_id = collectId;
    }

    //打开意见反馈
    private void feedback(){
        // Without privacy consent only a toast is shown, and the feedback route is not opened.
        if (!AppConfig.isPrivacyAgreed(getContext())) {
            // 隐私协议没有同意就拦截
            AppUtils.showToast(getContext(),"提交意见反馈需要先同意隐私政策");
            return;
        }
        androidx.fragment.app.AppHelpers.x("/user/feedback");
    }

    /**
     * Returns true when CommonHelpers.h returns false for the list, no loop is active, and
     * album_vid differs from the last element's vid. For example, a list ending in "88_20" with
     * album_vid "88_19" gives true, and "88_20" gives false. album_vid must be set whenever the
     * list is.
     */
    public boolean checkPlayNext() {
        if (!CommonHelpers.h(this.albumVideoList) && !isLoop()) {
            AlbumEpisodeCardViewModel model
                    = (AlbumEpisodeCardViewModel) this.albumVideoList.get(this.albumVideoList.size() - 1);
            if (!album_vid.equals(model.vid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Detaches this view from the activity's decor view, releases the engine and clears
     * CURRENT_JZVD, without calling the base method.
     */
    @Override
    public void clearFloatScreen() {
        ((ViewGroup) JZUtils.scanForActivity(getContext()).getWindow().getDecorView()).removeView(this);
        if (mediaInterface != null) {
            mediaInterface.release();
        }
        Jzvd.CURRENT_JZVD = null;
    }
}
