/*
 * Fetches comment pages for a video or a film episode as GET requests whose answers a ListAnswer
 * turns into FirstLevelBean results. The caller sets videoId, filmId and episodeId first;
 * loadComments starts a fresh first page, while requestComments also follows a next-page URL for
 * the presenter. Every request carries the user token and a device-type header, bypasses the
 * cache, and is only built and sent when no system proxy is set or the context is debuggable.
 */
package comment;

import http.GetRequest;
import http.HttpRequest;

import com.jaldavan.common.comment.bean.FirstLevelBean;

import app.audio.StringUtils;

import config.AppConfig;

import app.adapter2.HttpUtils;

import loader.BaseLoader;

import android.content.Context;
import android.text.TextUtils;

import com.zhouyou.http.cache.model.CacheMode;

import java.util.LinkedHashMap;

public final class CommentListModel extends BaseLoader {

   /**
    * Sent as episode_id only on the film path through requestComments; as an int field it is 0
    * unless a caller sets it.
    */
   public int episodeId;
   public String filmId;
   public String videoId;

   @Override
   public final void onCleared() {
   }

   public final void loadComments() {
      // Set before any request so the ListAnswer built below is marked as a refresh.
      this.isRefresh = true;
      // A non-empty filmId takes the film endpoint, which also sends episode_id; otherwise only
      // video_id goes to the video endpoint.
      if (!TextUtils.isEmpty(this.filmId)) {
         requestComments("/api/user/Comments/getFilmComments");
      } else {
         String videoId = this.videoId;
         HttpRequest request = new GetRequest("/api/user/Comments/getComments");
         String token = StringUtils.getUserToken();
         request.headers.put("User-Token", token);
         request.headers.put("XX-Device-Type", "android");
         request.params.put("video_id", videoId);
         request.cacheMode = CacheMode.NO_CACHE;
         String url = request.url;
         if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
         }
         Context context = request.context;
         // When a system proxy is set and the context is not debuggable, nothing is sent and no
         // answer reaches the listeners.
         if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            request.generateRequest();
            LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
            boolean refresh = this.isRefresh;
            // The ListAnswer captures isRefresh as it is now, so a later change to the flag does
            // not affect this answer.
            request.execute(new ListAnswer<>(FirstLevelBean.class, refresh));
         }
      }
   }

   /**
    * Does not touch isRefresh: loadComments sets it to true before calling, loadMore sets it to
    * false.
    */
   public final void requestComments(String url) {
      String vid = this.videoId;
      // With an empty videoId the filmId is sent as video_id, so a film request with videoId ""
      // and filmId "7" sends video_id=7.
      if (TextUtils.isEmpty(this.videoId)) {
         vid = this.filmId;
      }

      HttpRequest request = new GetRequest(url);
      String token = StringUtils.getUserToken();
      request.headers.put("User-Token", token);
      request.headers.put("XX-Device-Type", "android");
      request.params.put("video_id", vid);
      String value = String.valueOf(this.episodeId);
      request.params.put("episode_id", value);
      request.cacheMode = CacheMode.NO_CACHE;
      String requestUrl = request.url;
      if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
         String baseUrl = AppConfig.getInstance().baseUrl;
      }
      Context context = request.context;
      if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
         request.generateRequest();
         LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
         boolean refresh = this.isRefresh;
         request.execute(new ListAnswer<>(FirstLevelBean.class, refresh));
      }

   }
}
