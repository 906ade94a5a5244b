/*
 * Routes a View click to one of fifteen card behaviours, chosen by the integer type fixed at
 * construction. Each branch casts the untyped fields target, item and holder to the classes it
 * expects, so a caller must pass objects that match the type it uses; a mismatch only fails, with
 * ClassCastException, when the view is clicked. Branches toggle favourite or follow flags on view
 * models and push them to IUserService, open screens through ARouter or WebViewActivity while
 * reporting analytics, show XPopup confirm or list dialogs, or advance an onboarding ViewPager.
 */
package app.home.card;

import album.episode.AlbumCardHolder;
import album.episode.AlbumEpisodeAdapter;

import app.adapter.BaseItemProvider;
import app.album.adapter.AlbumDetailCardProvider;
import app.album.adapter.CollectEpisodeProvider;
import app.album.adapter.CollectPopupBinder;
import app.audio.StringUtils;
import app.cards.MultiCardProvider;
import app.collect.detail.CollectDetailFragment;
import app.collect.detail.FeedbackReporter;
import app.databinding4.ProfileCardBinding;
import event.EventDispatcher;
import app.util7.ActivityStack;
import listener.DeleteCacheConfirmListener;
import app.video.CallbackAdapter;

import album.TrackingReporter;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.AlbumEpisodeCardViewModel;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.services.IUserService;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.jaldavan.community.filmFilter.bean.FilmFilterCategoryBean;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.jaldavan.libDownload.util.download.AliyunDownloadMediaInfo$Status;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel;
import com.jaldavan.user.OnboardingActivity;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;
import com.jaldavan.user.viewmodel.VideoManagerCardViewModel;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.widget.SmartDragLayout;
import com.tencent.mmkv.MMKV;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import event.FilterSelectEvent;

import download.DownloadItem;

import login.LoginUtils;

import popup.PopupOptions;

import download.DownloadGlobal;

import adapter.NoticeAdapter;
import adapter.VideoManagerAdapter;
import adapter.VideoMoreActionListener;
import adapter.VideoStatusAdapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public final class CardClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 13 have their own cases and every other value
     * runs the onboarding branch.
     */
    public final int type;
    /**
     * The owning adapter, provider, bean or activity for the branch, cast inside onClick.
     */
    public final Object target;
    /**
     * The clicked row's data in most branches; in the default branch it is the ViewPager.
     */
    public final Object item;
    /**
     * Third per-branch object: a view holder, binding, IUserService, model, or the page list in
     * the default branch.
     */
    public final Object holder;

    /**
     * Stores the three objects as given; nothing is checked until onClick casts them.
     */
    public CardClickListener(Object target, Object item, int id, Object holder) {
        this.type = id;
        this.target = target;
        this.item = item;
        this.holder = holder;
    }

    /**
     * Keeps the service in holder so the favourite branches can read it back; the two extra Object
     * arguments are not stored.
     */
    public CardClickListener(Object target, BaseCustomViewModel item, IUserService service, Object ignoredFirst, Object ignoredSecond, int id) {
        this.type = id;
        this.target = target;
        this.item = item;
        this.holder = service;
    }

    /**
     * Same as the previous form for a BaseItemProvider target; the binding argument is not kept.
     */
    public CardClickListener(BaseItemProvider target, BaseCustomViewModel item, IUserService service, ViewDataBinding ignored, int id) {
        this.type = id;
        this.target = target;
        this.item = item;
        this.holder = service;
    }

    // The type chosen at construction decides which card's click behaviour runs.
    @Override
    public final void onClick(View view) {
        // fromId and str are read only by case 13; str starts empty, so a missing collect id is
        // sent as an empty string.
        String fromId;
        String str = "";
        switch (this.type) {
            case 0:
                // Filter chip: records the chosen value, resets this chip's styling, rebinds the
                // list so onBindViewHolder highlights the matching row, then posts a
                // FilterSelectEvent.
                FilterCategoryAdapter filterCategoryAdapter = (FilterCategoryAdapter) this.target;

                FilmFilterCategoryBean.KeyValueBean mValue = (FilmFilterCategoryBean.KeyValueBean) this.item;
                filterCategoryAdapter.selectedValue = mValue.getValue();

                FilterViewHolder filterViewHolder = (FilterViewHolder) this.holder;
                // The reset applies to the clicked row at once; notifyDataSetChanged then restyles
                // every row against the new selectedValue.
                filterViewHolder.nameView.setTextColor(ContextCompat.getColor(filterViewHolder.nameView.getContext(), 2131100527));
                filterViewHolder.nameView.setBackgroundResource(0);
                filterCategoryAdapter.notifyDataSetChanged();
                EventDispatcher eventDispatcher = EventDispatcher.getInstance();
                FilterSelectEvent featuredAction = new FilterSelectEvent();
                // This click does not change selectedIndex, so the event carries whatever index
                // the adapter already held.
                featuredAction.type = filterCategoryAdapter.selectedIndex;
                featuredAction.value = filterCategoryAdapter.selectedValue;
                eventDispatcher.post(featuredAction);
                return;
            case 1:
                MultiCardProvider filterAlbum = (MultiCardProvider) this.target;

                AlbumDetailCardViewModel filterAlum = (AlbumDetailCardViewModel) this.item;

                // The flag flips locally first; with no IUserService supplied the change stays
                // local and nothing is sent.
                filterAlum.is_favorite = !filterAlum.is_favorite;

                IUserService albumUserService = (IUserService) this.holder;
                if (albumUserService != null) {
                    albumUserService.setFilmFavorite(filterAlum.albumId, filterAlum.is_favorite);
                    return;
                }
                return;
            case 2:
                // Album poster on the filter page: either opens vod_jumpurl in a web view or
                // routes to the player with the album id and reports the click.
                MultiCardProvider filterAux = (MultiCardProvider) this.target;

                AlbumDetailCardViewModel albumDetailCardViewModel = (AlbumDetailCardViewModel) this.item;
                String filterAlbumId = albumDetailCardViewModel.albumId;
                boolean filterIsJump = albumDetailCardViewModel.isJump;

                // Every Jzvd player is released before leaving the list, on both the web and
                // player paths.
                Jzvd.releaseAllVideos();
                if (filterIsJump) {
                    WebViewActivity.start(filterAux.getContext(), albumDetailCardViewModel.vod_jumpurl);
                } else {
                    ARouter.getInstance().build("/player/MibeNor")
                            .withString("albumId", filterAlbumId)
                            .navigation();
                    // The MobclickAgent event carries the video name and a label for this page.
                    MobclickAgent.onEventObject(filterAux.getContext(), "album_poster_click", androidx.fragment.app.AppHelpers.o("Um_Key_VideoName", albumDetailCardViewModel.vod_name, "page", "筛选页"));
                    // Falls back to "1" when there is no trace info, so tracking still runs.
                    String filterTraceFlag = !TextUtils.isEmpty(albumDetailCardViewModel.trace_info) ? albumDetailCardViewModel.trace_info : "1";
                    if (!TextUtils.isEmpty(filterTraceFlag)) {
                        // The work id is the album id with a vod prefix, e.g. album 42 gives
                        // vod42.
                        String filterWorkId = "vod" + albumDetailCardViewModel.albumId;
                        HashMap filterMap = androidx.fragment.app.AppHelpers.o("page_id", "FilterAlbumCardProvider", "module_id", "module-community");
                        filterMap.put("work_id", filterWorkId);
                        filterMap.put("work_name", albumDetailCardViewModel.vod_name);
                        // The position is sent as text, so holder must be a BaseViewHolder in this
                        // branch.
                        filterMap.put("position_id", "" + ((BaseViewHolder) this.holder).getAdapterPosition());
                        // A fixed default trace id is used when the model has none.
                        String filterTraceId = TextUtils.isEmpty(albumDetailCardViewModel.trace_id) ? "Alibaba" : albumDetailCardViewModel.trace_id;
                        // The raw trace_info is passed here, not the fallback flag, so it may
                        // still be empty.
                        TrackingReporter.report(filterAux.getContext(), filterTraceId, albumDetailCardViewModel.trace_info, filterWorkId, "item", filterMap, MobRecAgent$BHV_EVT_TYPE.click, "1", "101", albumDetailCardViewModel.scene_id);
                    }
                }
                return;
            case 3:
                // Same flow as case 2 for the ranking list; only the page label sent to
                // MobclickAgent differs, and the tracking map keeps the same page id.
                MultiCardProvider recommendAlbumCardProvider = (MultiCardProvider) this.target;

                AlbumDetailCardViewModel mAlString = (AlbumDetailCardViewModel) this.item;
                String rankAlbumId = mAlString.albumId;
                boolean rankIsJump = mAlString.isJump;

                Jzvd.releaseAllVideos();
                if (rankIsJump) {
                    WebViewActivity.start(recommendAlbumCardProvider.getContext(), mAlString.vod_jumpurl);
                } else {
                    ARouter.getInstance().build("/player/MibeNor")
                            .withString("albumId", rankAlbumId)
                            .navigation();
                    MobclickAgent.onEventObject(recommendAlbumCardProvider.getContext(), "album_poster_click", androidx.fragment.app.AppHelpers.o("Um_Key_VideoName", mAlString.vod_name, "page", "排行榜页"));
                    String rankTraceFlag = !TextUtils.isEmpty(mAlString.trace_info) ? mAlString.trace_info : "1";
                    if (!TextUtils.isEmpty(rankTraceFlag)) {
                        String rankWorkId = "vod" + mAlString.albumId;
                        HashMap rankMap = androidx.fragment.app.AppHelpers.o("page_id", "FilterAlbumCardProvider", "module_id", "module-community");
                        rankMap.put("work_id", rankWorkId);
                        rankMap.put("work_name", mAlString.vod_name);
                        rankMap.put("position_id", "" + ((BaseViewHolder) this.holder).getAdapterPosition());
                        String rankTraceId = TextUtils.isEmpty(mAlString.trace_id) ? "Alibaba" : mAlString.trace_id;
                        TrackingReporter.report(recommendAlbumCardProvider.getContext(), rankTraceId, mAlString.trace_info, rankWorkId, "item", rankMap, MobRecAgent$BHV_EVT_TYPE.click, "1", "101", mAlString.scene_id);
                    }
                }
                return;
            case 4:
                // Episode badge: the episode's download status chooses between starting a cache
                // and offering to delete an existing one.
                AlbumEpisodeAdapter adapter = (AlbumEpisodeAdapter) this.target;

                AlbumEpisodeCardViewModel episodeCardViewModel = (AlbumEpisodeCardViewModel) this.item;
                AliyunDownloadMediaInfo$Status status = AlbumEpisodeAdapter.getDownloadStatus(episodeCardViewModel);
                AlbumCardHolder albumCardHolder = (AlbumCardHolder) this.holder;
                // Wait or Error calls playOrCache with false and sets one badge icon; Idle,
                // handled last, calls it with true and sets another.
                if (status == AliyunDownloadMediaInfo$Status.Wait || status == AliyunDownloadMediaInfo$Status.Error) {
                    adapter.playOrCache(episodeCardViewModel, false);
                    albumCardHolder.badge.setImageResource(2131755061);
                } else if (status != AliyunDownloadMediaInfo$Status.Idle) {
                    String vid = episodeCardViewModel.vid;
                    ArrayList downloads = DownloadGlobal.items;
                    int size = downloads.size();
                    DownloadItem downloadItem = null;

                    // Find the cached download that belongs to this episode.
                    for (int index = 0; index < size; index++) {
                        DownloadItem candidate = (DownloadItem) downloads.get(index);
                        // The episode vid is dereferenced, so a null vid throws here; items whose
                        // vid is null simply do not match.
                        if (vid.equals(candidate.vid)) {
                            downloadItem = candidate;
                            break;
                        }
                    }

                    // With no matching item no dialog is shown and the click does nothing.
                    if (downloadItem == null) {
                        return;
                    }
                    // The message embeds the item's progress, e.g. progress 40 puts 40 just before
                    // the percent sign.
                    String content = StringUtils.appendInt(new StringBuilder("已缓存"), downloadItem.progress, "%，是否删除缓存");
                    PopupOptions popupOptions = new PopupOptions();
                    popupOptions.dismissOnBackPressed = Boolean.TRUE;
                    popupOptions.dismissOnTouchOutside = Boolean.FALSE;
                    popupOptions.anchorView = null;
                    popupOptions.customAnimator = null;
                    popupOptions.hasShadowBackground = Boolean.TRUE;
                    popupOptions.autoFocusEditText = false;
                    popupOptions.moveUpToKeyboard = false;
                    // The listener gets the adapter, the item and the holder so it can update the
                    // same row after confirmation.
                    DeleteCacheConfirmListener confirmListener = new DeleteCacheConfirmListener(adapter, downloadItem, albumCardHolder);
                    ConfirmPopupView cachePopupView = new ConfirmPopupView(adapter.context);
                    // Popup fields are filled between n() and m(), the order every popup in this
                    // class uses; m() shows it with the options in a.
                    cachePopupView.n();
                    cachePopupView.z = "";
                    cachePopupView.A = content;
                    cachePopupView.B = null;
                    cachePopupView.C = null;
                    cachePopupView.t = null;
                    cachePopupView.u = confirmListener;
                    cachePopupView.a = popupOptions;
                    cachePopupView.m();
                } else {
                    adapter.playOrCache(episodeCardViewModel, true);
                    albumCardHolder.badge.setImageResource(2131755063);
                }
                return;
            case 5:
                // Like case 1 but gated on login: a logged-out user gets the login flow and the
                // flag is left unchanged.
                AlbumDetailCardProvider filterLike = (AlbumDetailCardProvider) this.target;

                if (!LoginUtils.isLoggedIn()) {
                    ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
                    Activity currentActivity = (Activity) ActivityStack.activities.lastElement();
                    loginService.login();
                    return;
                }
                AlbumDetailCardViewModel filterAlbumDetailCardViewModel = (AlbumDetailCardViewModel) this.item;

                filterAlbumDetailCardViewModel.is_favorite = !filterAlbumDetailCardViewModel.is_favorite;

                IUserService likeUserService = (IUserService) this.holder;
                if (likeUserService != null) {
                    likeUserService.setFilmFavorite(filterAlbumDetailCardViewModel.albumId, filterAlbumDetailCardViewModel.is_favorite);
                    return;
                }
                return;
            case 6:
                // Recommended album: reports the click with the row position, closes the current
                // activity when the context is one, then opens the video screen for the album with
                // a custom transition.
                MultiCardProvider recommendVideoCard = (MultiCardProvider) this.target;

                AlbumRecommendCardViewModel recommendModel = (AlbumRecommendCardViewModel) this.item;
                recommendVideoCard.reportExposure(recommendModel, MobRecAgent$BHV_EVT_TYPE.click, ((BaseViewHolder) this.holder).getAdapterPosition());
                // Players are released only when an activity is finished; otherwise navigation
                // happens with them untouched.
                if (recommendVideoCard.getContext() instanceof Activity) {
                    ((Activity) recommendVideoCard.getContext()).finish();
                    Jzvd.releaseAllVideos();
                }
                ARouter.getInstance().build("/video/VideoNoSmooth")
                        .withString("albumId", recommendModel.albumId)
                        .withTransition(2130772036, 2130772037)
                        .navigation();
                return;
            case 7:
                // Collection favourite, gated on login like case 5, but sent through setFavorite
                // with the collection id instead of setFilmFavorite.
                CollectEpisodeProvider collectLike = (CollectEpisodeProvider) this.target;

                if (!LoginUtils.isLoggedIn()) {
                    ILoginService collectLoginService = ARouter.getInstance().navigation(ILoginService.class);
                    Activity collectActivity = (Activity) ActivityStack.activities.lastElement();
                    collectLoginService.login();
                    return;
                }
                CollectEpisodeViewModel collectEpisodeViewModel = (CollectEpisodeViewModel) this.item;

                collectEpisodeViewModel.is_favorite = !collectEpisodeViewModel.is_favorite;

                IUserService collectUserService = (IUserService) this.holder;
                if (collectUserService != null) {
                    collectUserService.setFavorite(collectEpisodeViewModel.collectionId, collectEpisodeViewModel.is_favorite);
                    return;
                }
                return;
            case 8:
                // Same login-gated toggle as case 7, reached from the collection popup.
                CollectPopupBinder collectPopupBinder = (CollectPopupBinder) this.target;

                if (!LoginUtils.isLoggedIn()) {
                    ILoginService popupLoginService = ARouter.getInstance().navigation(ILoginService.class);
                    Activity popupActivity = (Activity) ActivityStack.activities.lastElement();
                    popupLoginService.login();
                    return;
                }
                CollectEpisodeViewModel popupEpisodeViewModel = (CollectEpisodeViewModel) this.item;

                popupEpisodeViewModel.is_favorite = !popupEpisodeViewModel.is_favorite;

                IUserService popupUserService = (IUserService) this.holder;
                if (popupUserService != null) {
                    popupUserService.setFavorite(popupEpisodeViewModel.collectionId, popupEpisodeViewModel.is_favorite);
                    return;
                }
                return;
            case 9:
                // Recommended short video: closes the current activity if possible, reports the
                // click, then builds a VideoHeader from the model and routes to the video screen
                // with it as a parcelable.
                MultiCardProvider videoAdapter = (MultiCardProvider) this.target;

                if (videoAdapter.getContext() instanceof Activity) {
                    ((Activity) videoAdapter.getContext()).finish();
                    Jzvd.releaseAllVideos();
                }
                HashMap videoMap = androidx.fragment.app.AppHelpers.o("page_id", "VideoCardProvider", "module_id", "module-homeDetail");
                VideoRecommendViewModel videoRecommendViewModel = (VideoRecommendViewModel) this.item;
                videoMap.put("work_id", videoRecommendViewModel.workId);
                videoMap.put("work_name", videoRecommendViewModel.title);
                videoMap.put("position_id", "" + ((BaseViewHolder) this.holder).getAdapterPosition());
                String videoTraceId = TextUtils.isEmpty(videoRecommendViewModel.traceId) ? "Alibaba" : videoRecommendViewModel.traceId;
                // Unlike cases 2 and 3 there is no fallback: an empty traceInfo skips the report,
                // though navigation still happens.
                if (!TextUtils.isEmpty(videoRecommendViewModel.traceInfo)) {
                    TrackingReporter.report(videoAdapter.getContext(), videoTraceId, videoRecommendViewModel.traceInfo, videoRecommendViewModel.workId, "video", videoMap, MobRecAgent$BHV_EVT_TYPE.click, "1", "103", videoRecommendViewModel.sceneId);
                }
                String workId = videoRecommendViewModel.workId;
                String title = videoRecommendViewModel.title;
                String description = videoRecommendViewModel.description;
                String videoDescription = videoRecommendViewModel.video_description;
                int collectionCount = videoRecommendViewModel.collectionCount;
                int shareCount = videoRecommendViewModel.shareCount;
                String authorUrl = videoRecommendViewModel.authorUrl;
                String nickName = videoRecommendViewModel.nickName;
                String userDescription = videoRecommendViewModel.userDescription;
                String playerUrl = videoRecommendViewModel.playerUrl;
                String blurredUrl = videoRecommendViewModel.blurredUrl;
                int videoId = videoRecommendViewModel.videoId;
                int commentCounts = videoRecommendViewModel.commentCounts;
                // Model fields are copied one by one in constructor order; the last argument is an
                // empty string and coverUrl is set afterwards.
                VideoHeader videoHeader = new VideoHeader(workId, title, description, videoDescription, collectionCount, shareCount, authorUrl, nickName, userDescription, playerUrl, blurredUrl, videoId, commentCounts, "");
                videoHeader.coverUrl = videoRecommendViewModel.coverUrl;
                // The receiving screen must read the videoInfo and source keys exactly as spelled
                // here.
                ARouter.getInstance().build("/video/VideoNoSmooth").withParcelable("videoInfo", videoHeader).withString("srouce_page", "home_detail").navigation();
                return;
            case 10:
                // Video manager delete: builds a confirm dialog with cancel and confirm labels,
                // wiring VideoMoreActionListener to confirm and a CallbackAdapter to cancel.
                VideoManagerAdapter videoManagerAdapter = (VideoManagerAdapter) this.target;
                Context context = videoManagerAdapter.getContext();

                PopupOptions deleteOptions = new PopupOptions();
                deleteOptions.dismissOnBackPressed = Boolean.TRUE;
                deleteOptions.dismissOnTouchOutside = Boolean.FALSE;
                deleteOptions.anchorView = null;
                deleteOptions.customAnimator = null;
                deleteOptions.hasShadowBackground = Boolean.TRUE;
                deleteOptions.autoFocusEditText = false;
                deleteOptions.moveUpToKeyboard = false;
                BaseCustomViewModel deleteModel = (BaseCustomViewModel) this.item;
                // Here holder carries the VideoManagerCardViewModel and item the base model, the
                // reverse of case 11.
                VideoManagerCardViewModel mVideo = (VideoManagerCardViewModel) this.holder;
                VideoMoreActionListener deleteListener = new VideoMoreActionListener(videoManagerAdapter, deleteModel, mVideo, 2);
                CallbackAdapter cancelListener = new CallbackAdapter(9, videoManagerAdapter);
                ConfirmPopupView deletePopupView = new ConfirmPopupView(context);
                deletePopupView.n();
                deletePopupView.z = "";
                deletePopupView.A = "确实删除这个视频？";
                deletePopupView.B = "取消";
                deletePopupView.C = "确定";
                deletePopupView.t = cancelListener;
                deletePopupView.u = deleteListener;
                deletePopupView.a = deleteOptions;
                // The popup is kept in the adapter's confirmPopup field, replacing any earlier
                // one, and shown through that field.
                videoManagerAdapter.confirmPopup = deletePopupView;
                videoManagerAdapter.confirmPopup.m();
                return;
            case 11:
                // Bottom list of four actions; the chosen entry is handled by a
                // VideoMoreActionListener built with this adapter and both models.
                VideoStatusAdapter videoStatusAdapter = (VideoStatusAdapter) this.target;
                Context statusContext = videoStatusAdapter.getContext();

                PopupOptions actionOptions = new PopupOptions();
                actionOptions.dismissOnBackPressed = Boolean.TRUE;
                actionOptions.dismissOnTouchOutside = Boolean.FALSE;
                actionOptions.anchorView = null;
                actionOptions.customAnimator = null;
                actionOptions.hasShadowBackground = Boolean.TRUE;
                actionOptions.autoFocusEditText = false;
                actionOptions.moveUpToKeyboard = false;
                String[] actions = new String[]{"评论权限", "置顶", "分享", "删除"};
                VideoManagerCardViewModel videoModel = (VideoManagerCardViewModel) this.item;
                BaseCustomViewModel actionModel = (BaseCustomViewModel) this.holder;
                VideoMoreActionListener actionListener = new VideoMoreActionListener(videoStatusAdapter, actionModel, videoModel);
                BottomListPopupView actionPopupView = new BottomListPopupView(statusContext);
                // The drag layout is looked up on the new popup view and stored in r before n()
                // runs.
                actionPopupView.r = (SmartDragLayout) actionPopupView.findViewById(2131362063);
                actionPopupView.A = -1;
                actionPopupView.n();
                actionPopupView.x = "选择操作";
                actionPopupView.y = actions;
                // A is set to -1 both before and after n(), so -1 is its value when the popup is
                // shown whatever n() does to it.
                actionPopupView.A = -1;
                actionPopupView.z = actionListener;
                actionPopupView.a = actionOptions;
                actionPopupView.m();
                return;
            case 12:
                // Follow toggle on a notice: flips isAttention, swaps the follow icon, sends
                // follow for from_id, then copies the new flag to every notice from the same
                // sender.
                NoticeAdapter noticeAdapter = (NoticeAdapter) this.target;

                NoticeManagerCardViewModel noticeManagerCardViewModel = (NoticeManagerCardViewModel) this.item;
                noticeManagerCardViewModel.isAttention = !noticeManagerCardViewModel.isAttention;

                ProfileCardBinding profileCardBinding = (ProfileCardBinding) this.holder;
                int followIconRes = noticeManagerCardViewModel.isAttention ? 2131755150 : 2131755149;
                profileCardBinding.followIcon.setImageResource(followIconRes);
                ((IUserService) ARouter.getInstance().navigation(IUserService.class)).follow(StringUtils.concat(new StringBuilder(), "", noticeManagerCardViewModel.from_id), noticeManagerCardViewModel.isAttention);
                // Other rows from the same sender get the same flag so they render consistently
                // after the rebind.
                for (Object obj : noticeAdapter.items) {
                    NoticeManagerCardViewModel viewModel = (NoticeManagerCardViewModel) obj;
                    if (viewModel.from_id == noticeManagerCardViewModel.from_id) {
                        viewModel.isAttention = noticeManagerCardViewModel.isAttention;
                    }
                }
                // A full rebind is needed because several rows may have changed.
                noticeAdapter.notifyDataSetChanged();
                return;
            case 13:
                // When CommonHelpers.g() returns true the click is dropped before anything
                // changes.
                if (com.bumptech.glide.CommonHelpers.g()) {
                    return;
                }
                HomeVideoListBean homeVideoList = (HomeVideoListBean) this.target;

                HomeVideoListBean.DataBean.CollectInfoBean collectInfoBean;
                HomeVideoListBean.DataBean data = homeVideoList.getData();
                CollectDetailFragment collectDetailFragment = (CollectDetailFragment) this.item;

                VideoInfo videoInfo = (VideoInfo) this.holder;
                // Missing data, missing collect info or a non-zero is_favorite all take the
                // un-favourite path; only is_favorite equal to 0 reaches the favourite path below.
                if (data == null || (collectInfoBean = data.getCollect_info()) == null || collectInfoBean.getIs_favorite() != 0) {
                    if (videoInfo != null) {
                        videoInfo.getInfoId();
                    }
                    if (videoInfo != null) {
                        videoInfo.isFollow();
                    }
                    HomeVideoListBean.DataBean mDatas = homeVideoList.getData();
                    HomeVideoListBean.DataBean.CollectInfoBean currentCollectInfo;
                    if (mDatas != null && (currentCollectInfo = mDatas.getCollect_info()) != null) {
                        fromId = currentCollectInfo.getId();
                    } else {
                        fromId = null;
                    }
                    // A null collect id leaves str empty, so both calls below receive an empty
                    // string.
                    if (fromId != null) {
                        str = fromId;
                    }
                    // Feedback is cancelled before the favourite is cleared; the bean's
                    // is_favorite is not updated here.
                    FeedbackReporter.cancelFeedback("favor", str);
                    ((IUserService) ARouter.getInstance().navigation(IUserService.class)).setFavorite(str, false);
                    return;
                }
                if (videoInfo != null) {
                    videoInfo.getInfoId();
                }
                if (videoInfo != null) {
                    videoInfo.isFollow();
                }

                // The collect id is read again from the bean the same way as in the un-favourite
                // path.
                HomeVideoListBean.DataBean data2 = homeVideoList.getData();
                HomeVideoListBean.DataBean.CollectInfoBean collect_info;
                if (data2 != null && (collect_info = data2.getCollect_info()) != null) {
                    fromId = collect_info.getId();
                } else {
                    fromId = null;
                }
                if (fromId != null) {
                    str = fromId;
                }
                // Feedback is posted before the favourite is set to true.
                FeedbackReporter.postFeedback("favor", str);
                ((IUserService) ARouter.getInstance().navigation(IUserService.class)).setFavorite(str, true);
                return;
            default:
                // Onboarding next button: advances the pager until the last page, then stores the
                // shown flag in MMKV and finishes the activity.
                int defaultValue = OnboardingActivity.DEFAULT_VALUE;
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.target;
                ViewPager viewPager = (ViewPager) this.item;
                List list = (List) this.holder;
                // With 3 pages, clicks on pages 0 and 1 advance and page 2 finishes; an empty list
                // finishes on the first click because size - 1 is -1.
                if (viewPager.getCurrentItem() < list.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    return;
                }
                // The flag is persisted before finish, so the completed state is recorded even
                // though the activity then closes.
                MMKV.defaultMMKV().encode("onboarding_glasses_shown", true);
                onboardingActivity.finish();
                return;
        }
    }
}
