/*
 * View model for the home featured video feed. requestStsAuth asks for play credentials first; on
 * success or error its callback calls requestVideoList, but only while the featured fragment's
 * list is still empty. requestVideoList builds a GET from the device, location, token and cateId,
 * parses the reply into cards and hands them to onLoadFinish. onLoadFinish turns the cards into
 * VideoInfo items that keep the play ids of videos already shown, and then updates the list on the
 * fragment's binding.
 */
package app.collect.detail;

import android.content.Context;
import android.text.TextUtils;

import app.audio.StringUtils;
import app.config.AppUrls;
import app.core.AppHelper;
import app.media.AppConfig;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Random;

import helper.UrlParamsHelper;
import network.HttpConfig;
import loader.BaseLoader;
import loader.BasePresenter;
import network.NetworkUtils;
import request.GetRequest;
import util.AppUtils;
import callback.ResultCallback;
import com.zhouyou.http.exception.ApiException;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.home.featured.player.auivideofunctionlist.AUIVideoFunctionListView;
import app.databinding4.VideoFunctionListBinding;

public final class HomeFeaturedViewModel extends BaseViewModel implements BasePresenter {
    /**
     * Shared by every instance and seeded with the time at class load.
     */
    public static final Random RANDOM           = new Random(System.currentTimeMillis());
    /**
     * Sent as the cate_id param; it starts as an empty string and is sent as it stands.
     */
    public String              cateId;
    public final String        sourceTag;

    public HomeFeaturedViewModel() {
        new VideoInfo();
        cateId = "";
        sourceTag = "home_featured";
        new Random();
    }

    /**
     * The feed's videos replace the page's list, which keeps its place when the same videos come
     * again; a failed load only ends the refresh or load-more as failed.
     */
    @Override
    public final void onLoadFinish(BaseLoader loaderbase, Object obj, boolean flag, boolean flag1) {
        // The cast comes before the page check; on the failure path obj is null, and casting null
        // raises no error.
        ArrayList arraylist = (ArrayList) obj;
        // The list lives in the featured fragment's binding, so when the page is another view the
        // result is dropped.
        if (!(getPageView() instanceof FeaturedFragment)) {
            return;
        }
        AUIVideoFunctionListView list = ((VideoFunctionListBinding) ((FeaturedFragment) getPageView()).binding).videoFunctionList;
        // flag is true when the request failed or the body gave no list; both refresh and
        // load-more are ended as failed so that neither indicator keeps spinning.
        if (flag) {
            list.refreshLayout.finishRefresh(false);
            list.refreshLayout.finishLoadMore(false);
            return;
        }
        // A video already listed keeps its play id, and so the player that holds it.
        java.util.HashMap<Integer, Integer> playIds = new java.util.HashMap<>();
        // When two shown videos share an info id, the later one's play id stays in the map.
        for (VideoInfo shown : list.getDataList()) {
            // Worked case: a shown video with info id 42 and play id 7 maps 42 to 7, so a new card
            // with id 42 is given play id 7 again.
            playIds.put(shown.getInfoId(), shown.getPlayId());
        }
        ArrayList<VideoInfo> videos = new ArrayList<>();
        for (Object card : arraylist) {
            HomeVideoListBean.DataBean.HomeCardBean bean = (HomeVideoListBean.DataBean.HomeCardBean) card;
            // A card whose id is not on screen gets null from the map, and that null goes to the
            // converter as its play id.
            videos.add(VideoInfoConverter.INSTANCE.toVideoInfo(bean, 0, playIds.get(bean.getId())));
        }
        // A first list starts at its first video; a later one keeps the page where it is.
        list.updateVideoList(videos, list.getDataList().isEmpty() && !videos.isEmpty() ? videos.get(0).getInfoId() : 0);
        // On success only load-more is ended; the refresh indicator is ended only on the failure
        // path above.
        list.refreshLayout.finishLoadMore();
    }

    /**
     * Builds and sends the feed request; its callback hands the parsed cards or a failure to
     * onLoadFinish.
     */
    public final void requestVideoList() {
        String deviceId = AppHelper.getDeviceId();
        AppConfig.getInstance().getClass();
        String latitude = AppConfig.getLatitude();
        AppConfig.getInstance().getClass();
        String longitude = AppConfig.getLongitude();
        HttpHeaders httpHeaders = new HttpHeaders();
        AppConfig.getInstance().getClass();
        httpHeaders.put("User-Token", AppConfig.getSsoToken());
        httpHeaders.put("timestap", "" + AppUtils.hasSize());
        httpHeaders.put("XX-Device-Type", "android");
        // lat and lon are each sent only when they are non-empty, so an empty value leaves that
        // header out rather than sending a blank one.
        if (!TextUtils.isEmpty(latitude)) {
            httpHeaders.put("lat", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            httpHeaders.put("lon", longitude);
        }
        AppConfig.getInstance().getClass();
        // The home video source goes out as its decimal string, so 2 becomes "2".
        int lv = AppConfig.getHomeVideoSource();
        GetRequest getRequest = new GetRequest(StringUtils.concat(new StringBuilder(), AppUrls.baseDomain,
                "/api/portal/videos/videolist"));
        getRequest.headers.put(httpHeaders);
        GetRequest getRequest3 = getRequest;
        getRequest3.params.put("cate_id", cateId);
        getRequest3.params.put("imei", deviceId);
        String qv2 = String.valueOf(lv);
        getRequest3.params.put("homeVideoSource", qv2);
        getRequest3.tag = HomeFeaturedViewModel.class.getSimpleName();
        String requestUrl = getRequest3.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest3.context;
        // The request goes out when the network check is off or the device is connected; otherwise
        // nothing is sent and onLoadFinish is not called.
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest3.execute();
            LinkedHashMap<String, String> urlParamsMap = getRequest3.params.urlParamsMap;
            getRequest3.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    // A null result from listOf is passed as the failure flag, so an unreadable
                    // body takes the same path as an error.
                    ArrayList items = GetRequest.listOf(body, HomeVideoListBean.DataBean.HomeCardBean.class);
                    onLoadFinish(null, items, items == null, true);
                }

                @Override
                public void onError(ApiException e) {
                    // A failed request passes no list and sets the failure flag.
                    onLoadFinish(null, null, true, true);
                }
            });
        }
    }

    /**
     * Asks for the play credentials with the user token and no cache; whatever the result, the
     * callback then checks whether the feed needs its first list.
     */
    public final void requestStsAuth() {
        HttpHeaders httpheaders = new HttpHeaders();
        AppConfig.getInstance().getClass();
        httpheaders.put("User-Token", AppConfig.getSsoToken());
        httpheaders.put("XX-Device-Type", "android");
        String url = StringUtils.concat(new StringBuilder(), HttpConfig.getInstance().baseUrl, "/api/user/aliyun_video/getVideoStsAuth");
        HttpParams httpparams = new HttpParams();
        AppUtils.hasSize();
        UrlParamsHelper.appendUrlParams(url, httpparams);
        httpheaders.put("TK-Token", "");
        GetRequest getRequest = new GetRequest("/api/user/aliyun_video/getVideoStsAuth");
        getRequest.headers.put(httpheaders);
        GetRequest getRequest3 = getRequest;
        getRequest3.params.put(httpparams);
        // NO_CACHE makes every call go to the network instead of returning a stored answer.
        getRequest3.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getRequest3.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getRequest3.context;
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getRequest3.execute();
            LinkedHashMap<String, String> urlParamsMap = getRequest3.params.urlParamsMap;
            getRequest3.execute(new ResultCallback<String>() {
                /** Once the play credentials are asked for, a feed with no videos yet asks for its first list. */
                @Override
                public void onSuccess(String body) {
                    // The emptiness check stops a repeated credential call from replacing a list
                    // that is already shown.
                    if (getPageView() instanceof FeaturedFragment
                            && ((VideoFunctionListBinding) ((FeaturedFragment) getPageView()).binding).videoFunctionList.getDataList().isEmpty()) {
                        requestVideoList();
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // A failed credential call runs the same check, so the feed still loads its
                    // first list.
                    onSuccess(null);
                }
            });
        }
    }
}
