/*
 * Binds one home-feed video card to a BaseViewHolder and reports its analytics. a() first decides
 * whether this row owns the player in Jzvd.CURRENT_JZVD. If it does, that player is moved into the
 * card. If not, a player is created or reused, its source is preloaded and set up, and then the
 * title, author, counters, follow state, listeners and season or collection entry are filled in.
 * The listeners built here get this provider, so they can call trackEvent and reportTrace.
 * trackEvent reads listKey, which a() sets on every bind.
 */
package app.home.videocard;

import databinding.VideoCardBinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.media.JZMediaAliyun;
import com.jaldavan.common.media.JZMediaExo;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.umeng.analytics.MobclickAgent;

import app.proxy.CacheManager;
import app.media.AppConfig;
import app.util5.AppUtils;
import app.config.AppContextHolder;
import app.browser.BrowserUtils;
import app.util7.CommonUtils;
import album.TrackingReporter;
import ui.binding.NavClickListener;
import app.mibenor.listeners.MultiActionListener;
import clicks.VideoCardClickListener;
import badge.BadgeUtils;
import home.feed.HomeExposureAdapter;

import java.util.HashMap;
import java.util.LinkedHashMap;

public final class VideoCardProvider extends G0.ItemProvider {
    /**
     * Page source copied from the HomeExposureAdapter on each bind and sent as "page" by
     * trackEvent; it stays null until a() has run once.
     */
    public String listKey;
    public com.tencent.smtt.sdk.c webView;
    /**
     * Original album label and hint texts, captured from the first binding that shows a
     * collection. They are shared by all rows, so a recycled row can get the defaults back after
     * it showed the collection labels.
     */
    private CharSequence seasonLabelText;
    private CharSequence seasonHintText;

    /**
     * Returns without changes when the item or the holder's binding is null; a non-null item must
     * be a VideoCardViewModel or the cast throws.
     */
    @Override
    public final void a(BaseViewHolder baseViewHolder, Object obj) {
        BaseCustomViewModel baseCustomViewModel = (BaseCustomViewModel) obj;
        if (baseCustomViewModel != null) {
            VideoCardBinding videoCardBinding = (VideoCardBinding)baseViewHolder.getBinding();
            if (videoCardBinding != null) {
                VideoCardViewModel viewModel = (VideoCardViewModel)baseCustomViewModel;
                // The provider must be attached to a HomeExposureAdapter, otherwise this cast
                // throws ClassCastException.
                listKey = ((HomeExposureAdapter) getAdapter()).pageSource;
                Jzvd currentPlaying = Jzvd.CURRENT_JZVD;
                // A row counts as playing only when a global player exists and
                // BrowserUtils.playingIndex equals this holder's adapter position.
                boolean isCurrentPlayer = (currentPlaying != null && BrowserUtils.playingIndex == baseViewHolder.getAdapterPosition());
                if (currentPlaying != null) {
                    JZDataSource dataSource = currentPlaying.jzDataSource;
                    // Matching the position is not enough once the player has a source with URLs:
                    // its work id must be non-empty and equal this card's workId, because a
                    // recycled position may now hold a different video.
                    if (dataSource != null && dataSource.urlsMap != null) {
                        String workId = ((JzvdCustom) currentPlaying).getWorkId();
                        if (TextUtils.isEmpty(workId) || !workId.equals(viewModel.workId)) {
                            isCurrentPlayer = false;
                        }
                    }
                }
                FrameLayout container = videoCardBinding.playerContainer;
                JzvdCustom player = null;
                if (isCurrentPlayer) {
                    // A view can have only one parent, so the shared player is detached before it
                    // goes into this container at MATCH_PARENT (-1) in both directions.
                    ViewParent parent = Jzvd.CURRENT_JZVD.getParent();
                    if (parent != null) {
                        ((ViewGroup)parent).removeView(Jzvd.CURRENT_JZVD);
                    }
                    container.removeAllViews();
                    container.addView(Jzvd.CURRENT_JZVD, new FrameLayout.LayoutParams(-1, -1));
                    player = (JzvdCustom) Jzvd.CURRENT_JZVD;
                    Log.d("JZVD", "当前播放 :" + viewModel.title);
                } else {
                    // The first child of the container is reused as the player, so rebinding a
                    // recycled row never stacks a second player.
                    if (container.getChildCount() == 0) {
                        player = new JzvdCustom(container.getContext());
                        container.addView(player, new FrameLayout.LayoutParams(-1, -1));
                    } else {
                        player = (JzvdCustom) container.getChildAt(0);
                    }
                    // The backup source src_bak wins; playerUrl is used only when src_bak is
                    // empty.
                    String url = TextUtils.isEmpty(viewModel.src_bak) ? viewModel.playerUrl : viewModel.src_bak;
                    // Preloading happens only on Wi-Fi.
                    if (JZUtils.isWifiConnected(getContext())) {
                        CacheManager proxy = BaseApplication.getProxy(getContext());
                        Log.d("JZVD", "开始预加载 :" + viewModel.title);
                        // The setting defaults to "1", so a missing preference means preloading is
                        // on. When it is on, src_bak is preloaded through the proxy, or else the
                        // play URL for ali_video_id is looked up. When it is "0", only a src_bak
                        // URL is still preloaded.
                        if (!"0".equals((String)
                                AppUtils.getPreference(AppConfig.getInstance().application, "settings", "preload_open", "1"))) {
                            if (!TextUtils.isEmpty(viewModel.src_bak)) {
                                proxy.preload(url);
                            } else if (!TextUtils.isEmpty(viewModel.ali_video_id)) {
                                JZMediaAliyun.getPlayUrl(viewModel.ali_video_id, new PlayUrlResultListener(this, player, viewModel));
                            }
                        } else if (!TextUtils.isEmpty(viewModel.src_bak)) {
                            proxy.preload(url);
                        }
                    }
                    // Chooses the engine: src_bak plays through JZMediaExo. Otherwise ali_video_id
                    // is passed as a "vid" map entry to JZMediaAliyun. With neither, playerUrl
                    // goes to JZMediaAliyun.
                    if (!TextUtils.isEmpty(viewModel.src_bak)) {
                        player.setUp(url, viewModel.title, 0, JZMediaExo.class);
                    } else if (!TextUtils.isEmpty(viewModel.ali_video_id)) {
                        LinkedHashMap linkedHashMap = new LinkedHashMap();
                        linkedHashMap.put("vid", viewModel.ali_video_id);
                        player.setUp(new JZDataSource(linkedHashMap, viewModel.title), 0, JZMediaAliyun.class);
                    } else {
                        player.setUp(url, viewModel.title, 0, JZMediaAliyun.class);
                    }
                    AppContextHolder.loadImage(player.posterImageView, viewModel.coverUrl);
                }
                player.setClickUi(new VideoStartClickListener(this, baseViewHolder, viewModel));
                View backButton = player.backButton;
                // A visible back button (0 is View.VISIBLE) leads to setScreenNormal; otherwise
                // only the player's title text is hidden.
                if (backButton != null && backButton.getVisibility() == 0) {
                    player.setScreenNormal();
                } else {
                    player.titleTextView.setVisibility(View.INVISIBLE);
                }
                player.setDuration(viewModel.videoDurationStr);
                player.setWorkId(viewModel.workId);
                player.setVideoIdAndSrcBak(viewModel.ali_video_id, viewModel.src_bak, viewModel.coverUrl);
                player.setVideoStateListener(new MultiActionListener(19, this, viewModel));
                videoCardBinding.titleText.setText(viewModel.title);
                videoCardBinding.titleText.setOnClickListener(new VideoActionClickListener(this, viewModel, player, videoCardBinding, baseViewHolder));
                AppContextHolder.loadCircleImage(videoCardBinding.avatarImage, 2131755029, viewModel.authorUrl);
                player.posterImageView.setOnClickListener(new NavClickListener(8));
                ARouter arouter = ARouter.getInstance();
                // The login and user services are looked up through ARouter on each bind and
                // handed to the click listeners, which use them.
                ILoginService login = (ILoginService) arouter.navigation(ILoginService.class);
                IUserService userInfo = (IUserService) arouter.navigation(IUserService.class);
                // Counts are turned into text by concatenating them with an empty string.
                videoCardBinding.favoriteText.setText(viewModel.favCount + "");
                if (viewModel.isFav) {
                    // The favorite icon depends only on isFav; the like icon below follows the
                    // same pattern with isLike.
                    videoCardBinding.favoriteText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(2131755129), null, null, null);
                } else {
                    videoCardBinding.favoriteText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(2131755128), null, null, null);
                }
                videoCardBinding.favoriteText.setOnClickListener(new VideoActionClickListener(this, login, viewModel, baseViewHolder, videoCardBinding, 0));
                if (viewModel.isFollow) {
                    videoCardBinding.followText.setText("已关注");
                    videoCardBinding.followText.setTextColor(Color.parseColor("#999999"));
                } else {
                    videoCardBinding.followText.setText("+关注");
                    videoCardBinding.followText.setTextColor(Color.parseColor("#FB010D"));
                }
                // The follow button is hidden (INVISIBLE, so it keeps its space) only when a user
                // id exists and equals the card's authorId; with no logged-in id it is always
                // shown.
                if (TextUtils.isEmpty(AppConfig.getInstance().getUserId()) || !AppConfig.getInstance().getUserId().equals(viewModel.authorId)) {
                    videoCardBinding.followText.setVisibility(View.VISIBLE);
                } else {
                    videoCardBinding.followText.setVisibility(View.INVISIBLE);
                }
                videoCardBinding.followText.setOnClickListener(new FollowPlayClickListener(this, login, viewModel, userInfo, baseViewHolder, videoCardBinding));
                if (!TextUtils.isEmpty(viewModel.nickName)) {
                    videoCardBinding.nicknameText.setText(viewModel.nickName);
                }
                videoCardBinding.avatarImage.setOnClickListener(new VideoCardClickListener(viewModel, 1));
                videoCardBinding.commentCountText.setText(viewModel.commentCount + "");
                videoCardBinding.commentButton.setOnClickListener(new FollowPlayClickListener(this, viewModel, player, videoCardBinding));
                videoCardBinding.likeText.setText(viewModel.supportCount + "");
                if (viewModel.isLike) {
                    videoCardBinding.likeText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(2131755056), null, null, null);
                } else {
                    videoCardBinding.likeText.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(2131755057), null, null, null);
                }
                videoCardBinding.likeText.setOnClickListener(new VideoActionClickListener(this, login, viewModel, baseViewHolder, videoCardBinding, 1));
                videoCardBinding.actionButton.setOnClickListener(new CollectClickListener(this, viewModel, 1));
                BadgeUtils.setVipBadge(videoCardBinding.badgeView, viewModel.is_qy, viewModel.is_sm);
                int visibility = 0;
                // Seasons show only for area-VIP users, cate_id "11", and a non-empty
                // relate_album_id for which CommonHelpers.i returns more than 0.
                boolean isShowSeasons = AppConfig.getInstance().isAreaVip() && "11".equals(viewModel.cate_id) && !TextUtils.isEmpty(viewModel.relate_album_id) && com.bumptech.glide.CommonHelpers.i(viewModel.relate_album_id) > 0;
                // 0 is View.VISIBLE and 8 is View.GONE, so a hidden season entry takes no layout
                // space.
                View seasonTaskView = videoCardBinding.seasonEntry;
                if (isShowSeasons) {
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                seasonTaskView.setVisibility(visibility);
                if (isShowSeasons) {
                    videoCardBinding.seasonEntry.setOnClickListener(new VideoCardClickListener(viewModel, 2));
                }
                // A non-empty collect_id overrides the season rule: the entry is forced visible,
                // relabelled as a collection, and its click listener is replaced. The default
                // texts are saved only once, before the first relabel.
                if (!TextUtils.isEmpty(viewModel.collect_id)) {
                    if (seasonLabelText == null) {
                        seasonLabelText = videoCardBinding.albumLabel.getText();
                        seasonHintText = videoCardBinding.albumHintText.getText();
                    }
                    videoCardBinding.seasonEntry.setVisibility(View.VISIBLE);
                    videoCardBinding.albumLabel.setText("合集");
                    videoCardBinding.albumHintText.setText("观看完整合集");
                    videoCardBinding.seasonEntry.setOnClickListener(new CollectClickListener(this, viewModel, 0));
                } else if (seasonLabelText != null) {
                    videoCardBinding.albumLabel.setText(seasonLabelText);
                    videoCardBinding.albumHintText.setText(seasonHintText);
                }
                // Applies the pending binding changes right away, so a recycled row does not show
                // stale values for a frame.
                videoCardBinding.executePendingBindings();
            }
        }
    }

    @Override
    public final int c() {
        return 5;
    }

    @Override
    public final int d() {
        return 2131558615;
    }

    /**
     * Creates the data binding for the item view. a() reads it back through getBinding and skips
     * the row when it is missing.
     */
    @Override
    public final void e(BaseViewHolder baseViewHolder) {
        DataBindingUtil.bind(baseViewHolder.itemView);
    }

    /**
     * Builds one event map from the view model and logs it through CommonUtils.logEvent. Booleans
     * and numbers are sent as strings, for example fans_status "1" or "0".
     */
    public final void trackEvent(VideoCardViewModel viewModel, String str) {
        HashMap hashMap = new HashMap();
        hashMap.put("event_name", str);
        hashMap.put("work_id", viewModel.workId);
        hashMap.put("publish_id", viewModel.authorId);
        hashMap.put("fans_status", viewModel.isFollow ? "1" : "0");
        hashMap.put("orientation", viewModel.orientation + "");
        hashMap.put("source_type", viewModel.source_type + "");
        hashMap.put("subject_ids", viewModel.subject_ids + "");
        // Only "video_play" events also carry watch progress and the video name, and they send a
        // separate content-click event through MobclickAgent.
        if ("video_play".equals(str)) {
            double d = 0.0;
            long j = 0;
            // The ratio is taken only when a player exists and has a positive duration, which
            // rules out division by zero. A position of 30000 with a duration of 120000 gives
            // watch_percent 0.25. Otherwise both values stay 0.
            if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.getDuration() > 0) {
                j = Jzvd.CURRENT_JZVD.getCurrentPositionWhenPlaying();
                d = (double) j / Jzvd.CURRENT_JZVD.getDuration();
            }
            hashMap.put("watch_percent", d + "");
            hashMap.put("watch_duration", "" + j);
            hashMap.put("video_name", viewModel.title);
            hashMap.put("cate_id", viewModel.cate_id);
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("Um_Key_VideoName", viewModel.title);
            hashMap2.put("Um_Key_VideoID", viewModel.workId);
            hashMap2.put("Um_Key_ExposureChannel", viewModel.cate_id);
            hashMap2.put("Um_Key_ExposureLocation", viewModel.workId);
            MobclickAgent.onEventObject(getContext(), "Um_Event_ContentClick", hashMap2);
        }
        // "page" is added for every event and comes from listKey as it was at the last bind.
        hashMap.put("page", listKey);
        CommonUtils.logEvent(getContext(), hashMap);
    }

    /**
     * Sends a tracking record for the card at position i. Nothing is sent when traceInfo is empty.
     */
    public final void reportTrace(VideoCardViewModel viewModel, int i, MobRecAgent$BHV_EVT_TYPE type) {
        String traceId = viewModel.traceId;
        // An empty traceId is replaced by the literal "Alibaba" before reporting.
        if (TextUtils.isEmpty(traceId)) {
            traceId = "Alibaba";
        }
        String traceInfo = viewModel.traceInfo;
        if (!TextUtils.isEmpty(traceInfo)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("page_id", "VideoCardProvider");
            hashMap.put("module_id", "module-home");
            hashMap.put("work_id", viewModel.workId);
            hashMap.put("work_name", viewModel.title);
            hashMap.put("position_id" , i + "");
            TrackingReporter.report(getContext(), traceId, traceInfo, viewModel.workId, "video", hashMap, type, "1", "101", viewModel.sceneId);
        }
    }
}
