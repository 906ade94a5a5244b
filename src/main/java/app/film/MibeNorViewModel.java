/*
 * Drives the player's intro list. It creates a MibeNorModel, registers itself as that model's
 * callback, starts loads, and rebuilds the list each time an answer arrives. initModel and
 * loadCollection start the video, collection and recommendation loads; loadFilmRecommend starts
 * the film detail and film recommendations; loadVideo refetches one video's detail on the existing
 * model. onLoadFinish sorts each answer by its type into the header, the head row or the
 * recommendations, hands playable items to VideoPlayActivityNew, and pushes the rows to
 * PlayerIntroFragment. The id fields must be set before these calls.
 */
package app.film;

import app.http.HttpRequest;
import app.http.GetRequest;

import model.BaseModel;
import model.ModelCallback;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import album.LocationHelper;
import app.media.AppConfig;
import app.core.AppHelper;
import app.net.NetConfig;
import app.prefs.PreferenceUtils;
import util.AppUtils;

import app.player.PlayerIntroFragment;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.jaldavan.common.contract.AlbumDetailCardViewModel;
import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.contract.VideoHeader;
import com.jaldavan.player.VideoPlayActivityNew;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendCardViewModel;
import com.jaldavan.player.bean.viewmodel.AlbumRecommendViewModel;
import com.jaldavan.player.bean.viewmodel.VideoTextViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.model.HttpParams;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 点播播放器VM
 */
public class MibeNorViewModel extends BaseViewModel implements ModelCallback {

    /**
     * Copied to the model, which uses it as the id for the video detail and recommendation
     * requests.
     */
    public String filmId;
    /**
     * When set, the model also requests this collection's episodes.
     */
    public String collectionId;
    /**
     * Only loadFilmRecommend reads this, as the film id.
     */
    public String videoId;

    /**
     * The intro list's rows as the answers came: the video's header, the collection's episodes or the
     * film's card, then the recommendations.
     */
    private Object head;
    /** The video's own header, from the video detail's answer. */
    private VideoHeader header;
    /**
     * Each recommendation answer replaces this list; nothing is appended to it.
     */
    private final ArrayList<Object> recommendations = new ArrayList<>();

    /**
     * 获取视频详情与推荐视频
     */
    public void initModel() {
        // Each call creates and registers a new model. filmId and collectionId are copied, so a
        // collection, when one is set, is asked for with the video.
        MibeNorModel model = new MibeNorModel();
        this.model = model;
        model.register(this);
        MibeNorModel mibeNorModel = (MibeNorModel) this.model;
        mibeNorModel.filmId = filmId;
        mibeNorModel.collectionId = collectionId;
        mibeNorModel.loadAll();
    }

    /**
     * 加载视频
     *
     * @param videoId 视频ID
     */
    public void loadVideo(String videoId) {
        // With no model yet, that is before initModel, loadCollection or loadFilmRecommend, the
        // call does nothing. Otherwise only the video detail is refetched, and this view model's
        // own filmId stays unchanged.
        if (model != null) {
            ((MibeNorModel) model).filmId = videoId;
            ((MibeNorModel) model).loadVideoDetail(((MibeNorModel) model).filmId);
        }
    }

    /**
     * 获取合集信息
     */
    public void loadCollection() {
        // Starts the same loads as initModel. collectionId is copied before the model is
        // registered, and loadAll reads it.
        MibeNorModel model = new MibeNorModel();
        model.collectionId = this.collectionId;
        this.model = model;
        model.register(this);
        ((MibeNorModel) this.model).filmId = filmId;
        ((MibeNorModel) this.model).loadAll();
    }

    /**
     * 获取影片详情与推荐视频
     */
    public void loadFilmRecommend() {
        // A new model replaces the current one. filmId and collectionId are not copied to it, so
        // only the film requests below run.
        MibeNorModel model = new MibeNorModel();
        this.model = model;
        model.register(this);
        MibeNorModel mibeNorModel = (MibeNorModel) this.model;
        // The assignment stores videoId on the model and passes it to the detail call in one
        // step.
        mibeNorModel.loadFilmDetail(mibeNorModel.videoId = this.videoId);
        // Read back from the model so that the film detail and the recommendations use the same
        // id.
        String videoId = mibeNorModel.videoId;
        String latitude = "", longitude = "";
        Location location = LocationHelper.getInstance().getLastLocation();
        if (location != null) {
            latitude = "" + location.getLatitude();
            longitude = "" + location.getLongitude();
        }

        if (TextUtils.isEmpty(latitude)) {
            // 定位不可用时从配置读取
            latitude = AppConfig.getInstance().getLatitude();
            longitude = AppConfig.getInstance().getLongitude();
        }

        HttpHeaders headers = new HttpHeaders();
        headers.put("User-Token", AppConfig.getInstance().getSsoToken());
        headers.put("timestap", "" + AppUtils.hasSize());
        headers.put("XX-Device-Type", "android");
        if (!TextUtils.isEmpty(latitude)) {
            headers.put("lat", latitude);
            if (TextUtils.isEmpty(AppConfig.getInstance().getLatitude()))
                PreferenceUtils.putPreference(AppConfig.getInstance().application, "settings", "mlocationLatitude", latitude);
        }
        if (!TextUtils.isEmpty(longitude)) {
            headers.put("lon", longitude);
            if (TextUtils.isEmpty(AppConfig.getInstance().getLongitude()))
                PreferenceUtils.putPreference(AppConfig.getInstance().application, "settings", "mlocationLongitude", longitude);
        }

        String imei = AppHelper.getDeviceId();
        HttpParams params = new HttpParams();
        params.put("id", videoId);
        params.put("imei", imei);
        params.put("imei_rec", AppHelper.getDeviceId());
        // Up to 9 recommended films; imei and imei_rec both carry the device id.
        params.put("pagesize", "9");
        HttpRequest request = new GetRequest("/api/portal/videos/filmrecoment");
        request.headers.put(headers);
        request.params.put(params);
        request.cacheMode = CacheMode.NO_CACHE;
        String requestUrl = request.url;
        if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
            String baseUrl = NetConfig.getInstance().baseUrl;
        }
        Context context = request.context;
        if (!app.adapter2.HttpUtils.hasSystemProxy() || app.adapter2.HttpUtils.isDebuggable(context)) {
            request.build();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            // The Answer is created on the model this view model has just registered with, the
            // same model that sent the film detail.
            request.execute(mibeNorModel.new Answer(request.url, body -> {
                // A list that can't be read gives null; otherwise all the films go into a single
                // AlbumRecommendViewModel row.
                ArrayList<AlbumRecommendCardViewModel> films = HttpRequest.listOf(body, AlbumDetailDataBean.class, AlbumRecommendCardViewModel::of);
                if (films == null) {
                    return null;
                }
                AlbumRecommendViewModel row = new AlbumRecommendViewModel();
                row.datalist = new ArrayList<>(films);
                return row;
            }));
        }
    }

    /**
     * 视频详情交给播放页播放；视频头、合集、影片详情与推荐填入简介列表
     */
    @Override
    public void onLoadFinish(BaseModel model, String key, Object data) {
        // The answer is discarded unless the attached page is the intro fragment, and no field
        // changes.
        if (!(getPageView() instanceof PlayerIntroFragment)) {
            return;
        }
        PlayerIntroFragment page = (PlayerIntroFragment) getPageView();
        // Branches by answer type: VideoCardViewModel comes from video detail, List from video
        // recommendations, AlbumRecommendViewModel from film recommendations. Anything else,
        // including collection episodes, the film card or null, becomes the head row.
        if (data instanceof VideoCardViewModel) {
            // 视频自己的标题、简介、作者与计数在列表最上面
            VideoCardViewModel video = (VideoCardViewModel) data;
            header = new VideoHeader(video.workId, video.title, video.description, video.video_description, video.favCount, video.shareCount,
                    video.authorUrl, video.nickName, video.userDescription, video.playerUrl, video.blurredUrl, video.videoId, video.commentCount, video.authorId);
            // Only VideoPlayActivityNew plays the video; under any other activity the header is
            // still set.
            if (page.getActivity() instanceof VideoPlayActivityNew) {
                ((VideoPlayActivityNew) page.getActivity()).playVideo(video);
            }
        } else if (data instanceof List) {
            // 视频推荐：标题在前
            recommendations.clear();
            VideoTextViewModel title = new VideoTextViewModel();
            title.textTitle = "热门推荐";
            recommendations.add(title);
            // For example, a list of 4 cards gives 5 entries: the title, then the cards.
            recommendations.addAll((List) data);
        } else if (data instanceof AlbumRecommendViewModel) {
            recommendations.clear();
            recommendations.add(data);
        } else {
            // 合集或影片详情在列表顶部；影片的剧集交给播放页播放
            head = data;
            // Only a film card starts playback; a collection page just fills the head row.
            if (data instanceof AlbumDetailCardViewModel && page.getActivity() instanceof VideoPlayActivityNew) {
                ((VideoPlayActivityNew) page.getActivity()).playEpisode((AlbumDetailCardViewModel) data);
            }
        }
        // Rows are always rebuilt in the order header, head, recommendations, whatever order the
        // answers came in. For example, a header, a collection and a 4-card list give 7 rows:
        // header, collection, title, then 4 cards.
        ArrayList<Object> rows = new ArrayList<>();
        if (header != null) {
            rows.add(header);
        }
        if (head != null) {
            rows.add(head);
        }
        rows.addAll(recommendations);
        page.introAdapter.setList(rows);
    }

    /**
     * 加载失败时提示服务端的说明
     */
    @Override
    public void onLoadFail(BaseModel model, String key, String message) {
        // An empty message, or no attached page, gets no toast.
        if (getPageView() != null && !TextUtils.isEmpty(message)) {
            AppUtils.showToastWithAppContext(message);
        }
    }

    /**
     * 解除与 Model 的注册
     */
    @Override
    public void detachUi() {
        super.detachUi();
        // Unregisters only from the current model, the one created by the last load call.
        if (this.model != null) ((MibeNorModel) this.model).unregister(this);
    }
}
