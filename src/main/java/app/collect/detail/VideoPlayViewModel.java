/*
 * View model for the collect detail player page that holds the video the page was opened for and
 * its text fields. requestStsAuth asks for play credentials, and its callback, on success or
 * error, plays that video on the collect fragment. It plays only when videoId reads as no
 * collection, the video has a non-zero info id and getSharedPlayer is false. getCateIdInt turns
 * videoId into the number that this check compares with 0.
 */
package app.collect.detail;

import android.content.Context;

import app.audio.StringUtils;
import app.media.AppConfig;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import helper.UrlParamsHelper;
import network.HttpConfig;
import loader.BaseLoader;
import loader.BasePresenter;
import network.NetworkUtils;
import request.GetRequest;
import text.Strings;
import util.AppUtils;
import callback.ResultCallback;
import com.zhouyou.http.exception.ApiException;

public final class VideoPlayViewModel extends BaseViewModel implements BasePresenter {
    /**
     * Starts as a new VideoInfo; the credential callback plays it only once its info id is
     * non-zero.
     */
    public VideoInfo videoInfo;
    public String    title;
    /**
     * Read by getCateIdInt as the collection id, so a numeric value here makes the page count as
     * inside a collection.
     */
    public String    videoId;
    public String    sourceLabel;
    public String    quality;
    public int        pageIndex;
    /** Collect detail responses by collect id. */
    public final LinkedHashMap<Integer, HomeVideoListBean> paramsCache;

    public VideoPlayViewModel() {
        this.videoInfo = new VideoInfo();
        new HomeVideoListBean();
        this.title = "";
        this.videoId = "";
        this.sourceLabel = "";
        this.quality = "";
        this.paramsCache = new LinkedHashMap<>();
    }

    /**
     * When Strings.toIntOrNull gives null the result is 0, which the credential callback treats as
     * being outside a collection.
     */
    public final int getCateIdInt() {
        Integer t = Strings.toIntOrNull(videoId);
        if (t != null) {
            return t.intValue();
        }
        return 0;
    }

    /**
     * Asks for play credentials without cache and sends the request only when the network check is
     * off or the device is connected.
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
        GetRequest getrequest = new GetRequest("/api/user/aliyun_video/getVideoStsAuth");
        getrequest.headers.put(httpheaders);
        GetRequest getrequest4 = getrequest;
        getrequest4.params.put(httpparams);
        getrequest4.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = getrequest4.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = HttpConfig.getInstance().baseUrl;
        }
        Context context = getrequest4.context;
        if (!NetworkUtils.shouldCheck() || NetworkUtils.isConnected(context)) {
            getrequest4.execute();
            LinkedHashMap<String, String> urlParamsMap = getrequest4.params.urlParamsMap;
            getrequest4.execute(new ResultCallback<String>() {
                /** Outside a collection, the page shows and plays the one video it was opened for. */
                @Override
                public void onSuccess(String body) {
                    Object page = getPageView();
                    // All four must hold: the page is the collect fragment, the collection id is
                    // 0, the info id is non-zero and getSharedPlayer is false.
                    if (page instanceof CollectFeaturedFragment && getCateIdInt() == 0 && videoInfo.getInfoId() != 0
                            && !((CollectFeaturedFragment) page).getSharedPlayer()) {
                        ((CollectFeaturedFragment) page).playSharedVideo(videoInfo);
                    }
                }

                @Override
                public void onError(ApiException e) {
                    // An error runs the same check, so the opened video still plays when the
                    // credential call fails.
                    onSuccess(null);
                }
            });
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader loaderbase, Object obj, boolean flag, boolean flag1) {
        ArrayList arraylist = (ArrayList) obj;
    }
}
