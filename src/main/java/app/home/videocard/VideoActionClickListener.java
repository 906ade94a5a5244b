/*
 * Handles three actions on a video card, selected by type: 0 toggles favorite, 1 toggles like, and
 * 2 (set by the five-argument constructor) opens the card's video. Both toggles follow one shape:
 * require login, flip the model flag, and send a GET to the set or unset endpoint with the user
 * token. They then report through analytics and the provider and update the count and icon in the
 * binding. Opening first makes this card's player the current Jzvd, then navigates with the card's
 * bounds and reports a click at the holder's position.
 */
package app.home.videocard;

import com.jaldavan.common.bean.CommonBean;
import databinding.VideoCardBinding;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.common.utils.MobRecAgent$BHV_EVT_TYPE;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.HashMap;
import java.util.LinkedHashMap;

import album.ViewBounds;
import app.auth.TokenStore;
import app.http.HttpClient;
import app.http.request.GetRequest;
import app.http.request.HttpRequest;
import app.http.utils.NetworkUtils;
import login.LoginUtils;
import app.media.AppConfig;
import app.util7.ActivityStack;

public final class VideoActionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseViewHolder viewHolder;
    /**
     * An ILoginService for types 0 and 1 and a JzvdCustom for type 2; onClick casts it according
     * to type.
     */
    public final Object extra;
    public final VideoCardBinding binding;
    public final VideoCardProvider provider;
    public final VideoCardViewModel model;

    /**
     * value must be 0 or 1, because any other value reaches the default branch, which expects
     * extra to be a JzvdCustom.
     */
    public VideoActionClickListener(VideoCardProvider videoCardProvider, ILoginService iLoginService, VideoCardViewModel videoCardViewModel, BaseViewHolder baseViewHolder, VideoCardBinding videoCardBinding, int value) {
        this.type = value;
        this.provider = videoCardProvider;
        this.extra = iLoginService;
        this.model = videoCardViewModel;
        this.viewHolder = baseViewHolder;
        this.binding = videoCardBinding;
    }

    public VideoActionClickListener(VideoCardProvider videoCardProvider, VideoCardViewModel videoCardViewModel, JzvdCustom jzvdCustom, VideoCardBinding videoCardBinding, BaseViewHolder baseViewHolder) {
        this.type = 2;
        this.provider = videoCardProvider;
        this.model = videoCardViewModel;
        this.extra = jzvdCustom;
        this.binding = videoCardBinding;
        this.viewHolder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Drawable drawable;
        switch (this.type) {
            case 0:
                VideoCardProvider videoCardProvider = this.provider;
                VideoCardViewModel videoCardViewModel = this.model;
                videoCardProvider.getClass();
                // When signed out, login starts and the favorite state is left as it is.
                if (!LoginUtils.isLoggedIn()) {
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    ((ILoginService) this.extra).login();
                    return;
                }
                // The flag flips first, so the endpoint, event name, icon and count below all
                // follow the new state.
                videoCardViewModel.isFav = !videoCardViewModel.isFav;
                String workId = videoCardViewModel.workId;
                // Becoming a favorite calls setFavorites and leaving it calls unsetFavorites; both
                // send the work id as "id".
                String str = (videoCardViewModel.isFav ? "/api/user/Favorites/setFavorites" : "/api/user/Favorites/unsetFavorites");
                HttpRequest request = new GetRequest(str);
                String userToken = TokenStore.getUserToken();
                request.headers.put("User-Token", userToken);
                request.headers.put("XX-Device-Type", "android");
                request.params.put("id", workId);
                // NO_CACHE is set so each toggle goes to the server instead of being answered from
                // cache.
                request.cacheMode = CacheMode.NO_CACHE;
                String requestUrl = request.url;
                if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                    String baseUrl = HttpClient.getInstance().baseUrl;
                }
                Context context = request.context;
                // The request is sent when network checking is off or the network is available.
                // Otherwise it is skipped, but the analytics, flag and counter below still change.
                if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context)) {
                    request.build();
                    LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
                    request.execute(CommonBean.ANSWER_CHECK);
                }
                // The analytics payload holds title, work id, category id, author id, and the
                // nickname under Um_Key_PublisherType. When signed in, it also holds user id and
                // username under Um_Key_UserID and Um_Key_UserLevel.
                HashMap<String, Object> um_commi_par = new HashMap<>();
                um_commi_par.put("Um_Key_VideoName", videoCardViewModel.title);
                um_commi_par.put("Um_Key_VideoID", videoCardViewModel.workId);
                um_commi_par.put("Um_Key_ContentTag", videoCardViewModel.cate_id);
                um_commi_par.put("Um_Key_PublisherID", videoCardViewModel.authorId);
                um_commi_par.put("Um_Key_PublisherType", videoCardViewModel.nickName);
                if (LoginUtils.isLoggedIn()) {
                    AppConfig.getInstance().getClass();
                    um_commi_par.put("Um_Key_UserID", AppConfig.getUserId());
                    AppConfig.getInstance().getClass();
                    um_commi_par.put("Um_Key_UserLevel", AppConfig.getUsername());
                }
                MobclickAgent.onEventObject(videoCardProvider.getContext(), videoCardViewModel.isFav ? "Um_Event_VideoFavorite" : "Um_Event_VideoUnfavorite", um_commi_par);
                // The new count is derived from the old favCount. For example, 12 becomes 13 on
                // favoriting and 11 on unfavoriting.
                int i = videoCardViewModel.favCount;
                if (videoCardViewModel.isFav) {
                    drawable = videoCardProvider.getContext().getResources().getDrawable(2131755129);
                    i++;
                    // Only favoriting goes through reportTrace, with the holder's adapter
                    // position; both directions go through trackEvent.
                    videoCardProvider.reportTrace(videoCardViewModel, this.viewHolder.getAdapterPosition(), MobRecAgent$BHV_EVT_TYPE.collect);
                    videoCardProvider.trackEvent(videoCardViewModel, "video_favor");
                } else {
                    drawable = videoCardProvider.getContext().getResources().getDrawable(2131755128);
                    i--;
                    videoCardProvider.trackEvent(videoCardViewModel, "video_unfavor");
                }
                TextView textView = this.binding.favoriteCountView;
                textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                // The model and the text view receive the same count, keeping them equal.
                videoCardViewModel.favCount = i;
                textView.setText("" + i);
                return;
            case 1:
                VideoCardProvider videoCardProvider2 = this.provider;
                VideoCardViewModel videoCardViewModel2 = this.model;
                videoCardProvider2.getClass();
                // Follows the same flow as favorites, with the Likes endpoints and supportCount,
                // except that analytics and reportTrace run only when a like is added.
                if (!LoginUtils.isLoggedIn()) {
                    Activity activity2 = (Activity) ActivityStack.activities.lastElement();
                    ((ILoginService) this.extra).login();
                    return;
                }
                videoCardViewModel2.isLike = !videoCardViewModel2.isLike;
                String workId2 = videoCardViewModel2.workId;
                String str2 = (videoCardViewModel2.isLike ? "/api/user/Likes/setLikes" : "/api/user/Likes/unsetLikes");
                HttpRequest request2 = new GetRequest(str2);
                String userToken2 = TokenStore.getUserToken();
                request2.headers.put("User-Token", userToken2);
                request2.headers.put("XX-Device-Type", "android");
                request2.params.put("id", workId2);
                request2.cacheMode = CacheMode.NO_CACHE;
                String requestUrl2 = request2.url;
                if (requestUrl2 != null && !requestUrl2.startsWith("http://") && !requestUrl2.startsWith("https://")) {
                    String baseUrl2 = HttpClient.getInstance().baseUrl;
                }
                Context context2 = request2.context;
                if (!NetworkUtils.shouldCheckNetwork() || NetworkUtils.isNetworkAvailable(context2)) {
                    request2.build();
                    LinkedHashMap<String, String> urlParamsMap2 = request2.params.urlParamsMap;
                    request2.execute(CommonBean.ANSWER_CHECK);
                }
                // For example, supportCount 7 becomes 8 on like and 6 on unlike.
                int i2 = videoCardViewModel2.supportCount;
                if (videoCardViewModel2.isLike) {
                    drawable = videoCardProvider2.getContext().getResources().getDrawable(2131755056);
                    i2++;
                    HashMap<String, Object> um_commi_par2 = new HashMap<>();
                    um_commi_par2.put("Um_Key_VideoName", videoCardViewModel2.title);
                    um_commi_par2.put("Um_Key_VideoID", videoCardViewModel2.workId);
                    um_commi_par2.put("Um_Key_ContentTag", videoCardViewModel2.cate_id);
                    um_commi_par2.put("Um_Key_PublisherID", videoCardViewModel2.authorId);
                    um_commi_par2.put("Um_Key_PublisherType", videoCardViewModel2.nickName);
                    if (LoginUtils.isLoggedIn()) {
                        AppConfig.getInstance().getClass();
                        um_commi_par2.put("Um_Key_UserID", AppConfig.getUserId());
                        AppConfig.getInstance().getClass();
                        um_commi_par2.put("Um_Key_UserLevel", AppConfig.getUsername());
                    }
                    MobclickAgent.onEventObject(videoCardProvider2.getContext(), "Um_Event_VideoLike", um_commi_par2);
                    videoCardProvider2.reportTrace(videoCardViewModel2, this.viewHolder.getAdapterPosition(), MobRecAgent$BHV_EVT_TYPE.like);
                    videoCardProvider2.trackEvent(videoCardViewModel2, "video_like");
                } else {
                    drawable = videoCardProvider2.getContext().getResources().getDrawable(2131755057);
                    i2--;
                    videoCardProvider2.trackEvent(videoCardViewModel2, "video_unlike");
                }
                TextView textView2 = this.binding.likeCountView;
                textView2.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                videoCardViewModel2.supportCount = i2;
                textView2.setText("" + i2);
                return;
            default:
                VideoCardProvider videoCardProvider3 = this.provider;
                VideoCardViewModel videoCardViewModel3 = this.model;
                videoCardProvider3.getClass();
                Jzvd jzvd = Jzvd.CURRENT_JZVD;
                String currentWorkId;
                // Unlike FollowPlayClickListener, the match here compares the current player's
                // work id with the card's workId, and the cast requires the current Jzvd to be a
                // JzvdCustom.
                boolean isCurrentJzvd = jzvd != null && jzvd.jzDataSource != null && jzvd.jzDataSource.urlsMap != null && !TextUtils.isEmpty(currentWorkId = ((JzvdCustom) jzvd).getWorkId()) && currentWorkId.equals(videoCardViewModel3.workId);
                Jzvd jzvd2 = Jzvd.CURRENT_JZVD;
                // Any other current player is reset and this card's player becomes current and
                // starts; this is skipped when extra is null.
                if (jzvd2 == null || !isCurrentJzvd) {
                    JzvdCustom jzvdCustom = (JzvdCustom) this.extra;
                    if (jzvdCustom != null) {
                        if (jzvd2 != null) {
                            jzvd2.reset();
                        }
                        Jzvd.CURRENT_JZVD = jzvdCustom;
                        jzvdCustom.startVideo();
                    }
                }
                ViewBounds viewBounds = new ViewBounds();
                int[] iArr = new int[2];
                // Window coordinates and measured size are read at click time, so they describe
                // where the card is drawn at that moment.
                this.binding.itemView.getLocationInWindow(iArr);
                viewBounds.x = iArr[0];
                viewBounds.y = iArr[1];
                viewBounds.width = this.binding.itemView.getMeasuredWidth();
                viewBounds.height = this.binding.itemView.getMeasuredHeight();
                VideoHeader videoHeader = new VideoHeader(videoCardViewModel3.workId, videoCardViewModel3.title, videoCardViewModel3.description, videoCardViewModel3.video_description, videoCardViewModel3.collectionCount, videoCardViewModel3.shareCount, videoCardViewModel3.authorUrl, videoCardViewModel3.nickName, videoCardViewModel3.userDescription, videoCardViewModel3.playerUrl, videoCardViewModel3.blurredUrl, videoCardViewModel3.videoId, videoCardViewModel3.commentCount, videoCardViewModel3.authorId);
                // enterTab is "0" here, while FollowPlayClickListener uses "1" for the same route.
                ARouter.getInstance().build("/video/VideoNoSmooth").withParcelable("videoInfo", videoHeader).withParcelable("attr", viewBounds).withString("enterTab", "0").navigation();
                // The click is reported after navigation is requested, using the holder's adapter
                // position at that moment.
                videoCardProvider3.reportTrace(videoCardViewModel3, this.viewHolder.getAdapterPosition(), MobRecAgent$BHV_EVT_TYPE.click);
                return;
        }
    }
}
