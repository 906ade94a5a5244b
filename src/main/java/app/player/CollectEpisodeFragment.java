/*
 * Shows one collection's episodes in a vertical list. On page 1 it gives the `viewModel` set from
 * outside straight to a new `CollectEpisodeAdapter`. On any later page with a non-empty
 * `collectId`, it fetches that page from the collectdetail endpoint, wraps the parsed `DataBean`
 * in a new `CollectEpisodeViewModel` and hands that to the adapter. All loading happens in
 * `initView`, so `page`, `collectId` and `viewModel` must be set before the view is built.
 */
package app.player;

import album.episode.CollectEpisodeAdapter;

import app.adapter2.HttpUtils;
import app.adapter2.TypedHolder;
import app.audio.StringUtils;
import app.base.BaseFragment;
import app.databinding3.AbstractListBinding;
import app.handler.ActionHandler;

import app.config.AppConfig;

import app.http.GetRequest;
import app.http.HttpRequest;

import util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import callback.ResultCallback;

import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.tencent.smtt.sdk.Inflater2;
import com.zhouyou.http.cache.model.CacheMode;
import com.zhouyou.http.exception.ApiException;

import java.util.LinkedHashMap;

public class CollectEpisodeFragment extends BaseFragment<AbstractListBinding, BaseViewModel> {
    public String collectId;
    /**
     * Starts at 1, which makes `initView` show the given `viewModel` without any request; only
     * values other than 1 trigger a fetch.
     */
    public int page = 1;
    public ActionHandler moreListener;
    public CollectEpisodeAdapter adapter;
    /**
     * Holds the episodes the adapter draws; for page 1 it must be assigned before `initView`, and
     * after a fetch it is replaced by one built from the fetched page alone.
     */
    public CollectEpisodeViewModel viewModel;

    @Override
    public final int getLayoutId() {
        // Same layout id as `EpisodeListFragment`, so both inflate into an `AbstractListBinding`
        // with its `recyclerView`.
        return 2131558790;
    }

    @Override
    public final void initView() {
        super.initView();
        // Without a binding there is no `recyclerView` to set up, so no adapter is created and
        // nothing is loaded.
        if (this.binding == null) {
            return;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((AbstractListBinding) this.binding).recyclerView.setLayoutManager(linearLayoutManager);
        Context context = getContext();
        CollectEpisodeAdapter collectEpisodeAdapter = new CollectEpisodeAdapter();
        collectEpisodeAdapter.context = context;
        collectEpisodeAdapter.inflater = LayoutInflater.from(context);
        this.adapter = collectEpisodeAdapter;
        collectEpisodeAdapter.callbacks = new TypedHolder(10, this);
        ((AbstractListBinding) this.binding).recyclerView.setAdapter(collectEpisodeAdapter);
        // Page 1 only redraws with data already held; an empty `collectId` on a later page leaves
        // the list empty.
        if (this.page == 1) {
            CollectEpisodeAdapter collectEpisodeAdapter2 = this.adapter;
            collectEpisodeAdapter2.viewModel = this.viewModel;
            collectEpisodeAdapter2.notifyDataSetChanged();
        } else if (TextUtils.isEmpty(this.collectId)) {
        } else {
            HttpRequest httpRequest = new GetRequest("/api/portal/videos/collectdetail");
            AppUtils.hasSize();
            // Uses the same header set as the comment like request: a `User-Token` from
            // `Inflater2.putTokenHeader` plus the android device type.
            String userToken = Inflater2.putTokenHeader(httpRequest.headers, "TK-Token", "");
            httpRequest.headers.put("User-Token", userToken);
            httpRequest.headers.put("XX-Device-Type", "android");
            httpRequest.params.put("id", this.collectId);
            // The page number and page size go out as text; e.g. page 3 asks for page 3 with a
            // fixed `pagesize` of 50.
            httpRequest.params.put("page", StringUtils.concat(new StringBuilder(), this.page, ""));
            httpRequest.params.put("pagesize", "50");
            httpRequest.cacheMode = CacheMode.NO_CACHE;
            String url = httpRequest.url;
            if (url != null && !url.startsWith("http://") && !url.startsWith("https://")) {
                String baseUrl = AppConfig.getInstance().baseUrl;
            }
            Context requestContext = httpRequest.context;
            // The request is sent only when `HttpUtils.hasSystemProxy()` is false or
            // `isDebuggable` is true for the request context; otherwise the list stays empty.
            if (!HttpUtils.hasSystemProxy() || HttpUtils.isDebuggable(requestContext)) {
                httpRequest.build();
                LinkedHashMap<String, String> urlParamsMap = httpRequest.params.urlParamsMap;
                // The page's episodes go to the list as the first page's view model does.
                httpRequest.execute(new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        // A `null` parse result leaves the adapter and `viewModel` as they were.
                        HomeVideoListBean.DataBean page = HttpRequest.dataOf(body, HomeVideoListBean.DataBean.class);
                        if (page != null) {
                            viewModel = new CollectEpisodeViewModel().addPage(page);
                            adapter.viewModel = viewModel;
                            adapter.notifyDataSetChanged();
                        }
                    }

                    // Failures change nothing, so the list keeps whatever it showed before.
                    @Override
                    public void onError(ApiException e) {
                    }
                });
            }
        }
    }

    @Override
    public final BaseViewModel createViewModel() {
        // No shared view model is used; the episode data lives in the `viewModel` field instead.
        return null;
    }

    @Override
    public final void onLazyLoad() {
    }
}
