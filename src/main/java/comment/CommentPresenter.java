/*
 * Drives the comment page: builds a CommentListModel from its own ids, listens to it, and turns
 * each finished load into changes to the CommentFragment's lists and adapter. A first load or
 * refresh replaces the lists, while a load-more appends to them. postComment sends the text to the
 * video or film endpoint; a success comes back through the model as a CommentResultBean, which
 * onLoadFinish answers by asking for the list again. The ids must be set before initModel, and
 * detachUi stops the model's answers from reaching the view.
 */
package comment;

import app.databinding3.AbstractRefreshBinding;

import http.GetRequest;
import http.HttpRequest;

import callback.ResultCallback;

import app.audio.StringUtils;

import config.AppConfig;

import app.adapter2.HttpUtils;

import loader.BaseLoader;
import loader.BaseModel2;
import loader.BasePresenter;

import app.event.AddCommentEvent;
import app.media.handler.EventBus;

import album.Constants;

import app.player.CommentFragment;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.CommonHelpers;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.comment.bean.FirstLevelBean;
import com.jaldavan.player.bean.CommentResultBean;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import events.RefreshEvent;

public class CommentPresenter extends BaseViewModel implements BasePresenter {

   public int episodeId;
   public String filmId;
   public String videoId;

   public CommentPresenter() {
      // A film page uses episode 1 unless the caller sets another value.
      this.episodeId = 1;
   }

   /**
    * The listener is added before loadComments runs, so the first answer reaches onLoadFinish.
    */
   public final void initModel() {
      CommentListModel listModel = new CommentListModel();
      this.model = listModel;
      listModel.addListener(this);
      ((CommentListModel)this.model).videoId = this.videoId;
      // Film ids are copied only when filmId is set; otherwise the model keeps a null filmId and
      // takes the video path.
      if (!TextUtils.isEmpty(this.filmId)) {
         listModel = (CommentListModel)this.model;
         listModel.filmId = this.filmId;
         listModel.episodeId = this.episodeId;
      }

      ((CommentListModel)this.model).loadComments();
   }

   public final void loadMore() {
      CommentListModel model = (CommentListModel)this.model;
      // Cleared before the request so the answer is appended rather than replacing the list.
      model.isRefresh = false;
      String nextUrl = model.nextUrl;
      if (!TextUtils.isEmpty(nextUrl)) {
         model.requestComments(nextUrl);
      } else {
         // With no next-page URL no request is made; loadData is called with null data, true and
         // the false refresh flag instead.
         model.loadData(null, true, model.isRefresh);
      }

   }

   public final void refreshComments() {
      // Film ids are copied again so a changed episodeId reaches the model; videoId is only copied
      // in initModel.
      if (!TextUtils.isEmpty(this.filmId)) {
         CommentListModel listModel = (CommentListModel)this.model;
         listModel.filmId = this.filmId;
         listModel.episodeId = this.episodeId;
      }

      ((CommentListModel)this.model).loadComments();
   }

   @Override
   public final void detachUi() {
      super.detachUi();
      BaseModel2 model = this.model;
      if (model != null) {
         ((CommentListModel)model).removeListener(this);
      }

   }

   @Override
   public final void onLoadFinish(BaseLoader baseLoader, Object object, boolean error, boolean isRefresh) {
      ArrayList<?> data = (ArrayList) object;
      // Without a page view the answer is dropped.
      if (this.getPageView() != null) {
         // A failed refresh shows the empty state; a failed load-more calls retry instead.
         if (error) {
            if (isRefresh) {
               ((CommentFragment)(CommentListener)this.getPageView()).showEmpty();
            } else {
               ((CommentFragment)(CommentListener)this.getPageView()).retry();
            }
         } else {
            CommentFragment view = (CommentFragment)(CommentListener)this.getPageView();
            boolean containCommentResultBean = false;
            ArrayList<FirstLevelBean> firstLevelBeans = new ArrayList<>();
            // 标记是否包含 CommentResultBean
            for (Object obj : data) {
               // Items that are neither bean type are skipped; the first CommentResultBean ends
               // the loop, so beans after it are not collected.
               if (!(obj instanceof FirstLevelBean)) {
                  if (obj instanceof CommentResultBean) {
                     containCommentResultBean = true;
                     break;
                  }
                  continue;
               }
               firstLevelBeans.add((FirstLevelBean) obj);
            }

            boolean isRefresh2 = isRefresh;
            // Only a plain refresh clears both lists: a refresh with 20 beans replaces the old
            // ones, while a load-more with 10 adds them to what is there.
            if (!containCommentResultBean && isRefresh2) {
               view.displayItems.clear();
               view.comments.clear();
            }

            if (!CommonHelpers.h(firstLevelBeans)) {
               view.comments.addAll(firstLevelBeans);
            }

            // After a CommentResultBean, comments gathered before it are kept and the list is
            // asked for again, so the sent comment shows where the server lists it.
            if (containCommentResultBean) {
               refreshComments();
               return;
            }

            // The first answer creates the adapter through setupViews; later a refresh hands over
            // the rebuilt displayItems, and a load-more adds only the new beans.
            view.buildItemList();
            if (view.adapter == null) {
               view.setupViews();
            } else if (isRefresh2) {
               view.adapter.setNewData(view.displayItems);
            } else {
               view.adapter.addData(firstLevelBeans);
            }

            ((AbstractRefreshBinding)view.binding).refreshLayout.finishLoadMore(true);
            EventBus eventBus = EventBus.getDefault();
            BaseModel2 presenterModel = ((CommentPresenter)view.presenter).model;
            if (presenterModel != null) {
               CommentListModel model = (CommentListModel)presenterModel;
            }

            // A RefreshEvent of type 0 goes out on each successful load, after the load-more
            // indicator is finished.
            RefreshEvent event = new RefreshEvent();
            event.type = 0;
            eventBus.post(event);
            view.adapter.notifyDataSetChanged();
            ((AbstractRefreshBinding)view.binding).refreshLayout.finishRefresh();
            return;
         }
         return;
      }
   }

   public final void postComment(String videoId, String replyId, String content) {
      // Without a model nothing is sent.
      BaseModel2 model = this.model;
      if (model != null) {
         CommentListModel listModel = (CommentListModel) model;

         // The film path sends the model's filmId and episodeId and ignores the videoId argument;
         // the video path uses the argument and sends no episode_id.
         if (!TextUtils.isEmpty(listModel.filmId)) {
            HttpRequest request = new GetRequest("/api/user/Comments/setFilmComments");
            String token = StringUtils.getUserToken();
            request.headers.put("User-Token", token);
            request.headers.put("XX-Device-Type", "android");

            String filmId = listModel.filmId;
            request.params.put("video_id", filmId);

            String episodeId = String.valueOf(listModel.episodeId);
            request.params.put("episode_id", episodeId);

            request.params.put("content", content);

            // The reply id is passed through Constants.encode before being sent as replyId.
            String encodedReplyId = Constants.encode(replyId);
            request.params.put("replyId", encodedReplyId);
            request.cacheMode = CacheMode.NO_CACHE;
            String url = request.url;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
               String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            // The same proxy and debuggable check as the list requests decides whether the comment
            // is sent at all.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
               request.generateRequest();
               LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
               request.execute(new CommentSendCallback(listModel));
            }

         } else {
            HttpRequest request = new GetRequest("/api/user/Comments/setComments");
            String token = StringUtils.getUserToken();
            request.headers.put("User-Token", token);
            request.headers.put("XX-Device-Type", "android");

            request.params.put("video_id", videoId);

            request.params.put("content", content);

            String encodedReplyId = Constants.encode(replyId);
            request.params.put("replyId", encodedReplyId);
            request.cacheMode = CacheMode.NO_CACHE;
            String url = request.url;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
               String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context context = request.context;
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
               request.generateRequest();
               LinkedHashMap<String, String> urlParamsMap = request.params.urlParamsMap;
               request.execute(new CommentSendCallback(listModel));
            }

         }
      }
   }

   /** The answer of a sent comment reaches the presenters as a CommentResultBean, which onLoadFinish tells apart. */
   static final class CommentSendCallback extends ResultCallback<CommentResultBean> {
      /**
       * The model through which a successful result is fed back to its listeners.
       */
      final CommentListModel listModel;

      CommentSendCallback(CommentListModel listModel) {
         this.listModel = listModel;
      }

      /** A comment the server took is shown and counted; a refused one shows why. */
      @Override
      public void onSuccess(CommentResultBean result) {
         if (result.getCode() != 1) {
            if (!TextUtils.isEmpty(result.getMsg())) {
               util.AppUtils.showToastWithAppContext(result.getMsg());
            }
            return;
         }
         // The result is wrapped in a one-element list and passed to loadData with refresh true,
         // so onLoadFinish sees a CommentResultBean and asks for the list again.
         ArrayList<Object> answer = new ArrayList<>();
         answer.add(result);
         listModel.loadData(answer, false, true);
         AddCommentEvent added = new AddCommentEvent();
         // The event carries the model's videoId, which initModel copied from the presenter.
         added.infoId = listModel.videoId;
         EventBus.getDefault().post(added);
      }

      @Override
      public void onError(ApiException e) {
         // A failed request only shows the error message; the list is left as it is.
         util.AppUtils.showToastWithAppContext(e.getMessage());
      }
   }
}
