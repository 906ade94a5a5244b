/*
 * Loads the next page of a collection's episodes when the load-more footer of a
 * LoadMoreWrapperAdapter is bound. run takes the CollectEpisodeProvider held as the owner
 * presenter's target, builds a GET request for the page after its current one, and sends it. The
 * callback appends the page to the provider's model and episode adapter. It then updates the
 * owner's footerVisible and footerLoadPending flags, which together decide whether the footer row
 * exists and whether binding it may post another loader.
 */
package app.feed;

import app.album.adapter.CollectEpisodeProvider;
import app.adapter2.HttpUtils;
import app.audio.StringUtils;
import app.config.AppConfig;
import app.http.GetRequest;
import app.http.HttpRequest;

import android.content.Context;

import callback.ResultCallback;

import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.LinkedHashMap;

public final class CollectionDetailLoader implements Runnable {
    /**
     * Adapter whose footer bind posted this loader; the request callback writes its flags.
     */
    public final LoadMoreWrapperAdapter owner;

    public CollectionDetailLoader(LoadMoreWrapperAdapter loadMoreWrapperAdapter) {
        this.owner = loadMoreWrapperAdapter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The cast assumes the presenter's target is a CollectEpisodeProvider; getClass() throws a
        // NullPointerException right here when that target is null.
        CollectEpisodeProvider collectEpisodeProvider = (CollectEpisodeProvider) this.owner.presenter.target;
        collectEpisodeProvider.getClass();
        HttpRequest httpRequest = new GetRequest("/api/portal/videos/collectdetail");
        String userToken = StringUtils.getUserToken();
        httpRequest.headers.put("User-Token", userToken);
        httpRequest.headers.put("XX-Device-Type", "android");
        httpRequest.params.put("id", collectEpisodeProvider.collectModel.collectionId);
        // Asks for the page after the model's current one, e.g. currentPage 2 sends page "3".
        httpRequest.params.put("page", "" + (collectEpisodeProvider.collectModel.currentPage + 1));
        httpRequest.params.put("pagesize", "50");
        httpRequest.cacheMode = CacheMode.NO_CACHE;
        if (httpRequest.url != null && !httpRequest.url.startsWith("http://") && !httpRequest.url.startsWith("https://")) {
            String baseUrl = AppConfig.getInstance().baseUrl;
        }
        Context context = httpRequest.context;
        // The request only goes on when no system proxy is set or the app is debuggable
        if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(context)) {
            httpRequest.execute();
            LinkedHashMap<String, String> urlParamsMap = httpRequest.params.urlParamsMap;
            // The next page's episodes join the strip; the footer stays while pages remain, and
            // may ask again once this page is in. A failed page lets the footer ask again.
            httpRequest.execute(new ResultCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    HomeVideoListBean.DataBean page = HttpRequest.dataOf(body, HomeVideoListBean.DataBean.class);
                    // A body that yields no data adds nothing and leaves both flags as they are.
                    if (page == null) {
                        return;
                    }
                    CollectEpisodeViewModel collect = collectEpisodeProvider.collectModel.addPage(page);
                    collectEpisodeProvider.episodeAdapter.addData(collect.currentPageVideoList);
                    // E.g. currentPage 3 with lastPage 5 keeps the footer; 5 with 5 removes it,
                    // which lowers the owner's getItemCount by one.
                    owner.footerVisible.set(collect.currentPage < collect.lastPage);
                    owner.footerLoadPending.set(false);
                    // Comes after the flag changes so the list re-reads the item count with the
                    // footer added or removed.
                    owner.notifyDataSetChanged();
                }

                @Override
                public void onError(ApiException e) {
                    owner.footerLoadPending.set(false);
                }
            });
        }
    }
}
