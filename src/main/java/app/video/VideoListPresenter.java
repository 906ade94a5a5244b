/*
 * Drives the vertical video list. It owns a `VideoListModel` and starts the first page in
 * `initModel`, so `initModel` must run before `tryRefresh` or `loadMore`. `tryRefresh` and
 * `loadMore` set `isFirstPage` on the model before each request. Results come back through
 * `onLoadFinish`, which updates the fragment's adapter, footer and refresh layout, and `detachUi`
 * unregisters from the model.
 */
package app.video;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;

import loader.BaseLoader;
import loader.BaseModel2;
import loader.BasePresenter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.jaldavan.base.viewmodel.BaseViewModel;
import com.jaldavan.common.bean.HomeVideoListBean;
import com.tencent.smtt.sdk.HelperUtils;
import com.zhouyou.http.cache.model.CacheMode;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.core.AppHelper;
import base.BaseFragment;
import text.StringHelper;

public class VideoListPresenter extends BaseViewModel implements BasePresenter {
    /**
     * Registers before requesting so the first page's result reaches `onLoadFinish`.
     */
    public final void initModel() {
        BaseModel2 baseModel2 = new VideoListModel();
        model = baseModel2;
        baseModel2.registerListener(this);
        ((VideoListModel) model).requestVideoList();
    }

    public final void tryRefresh() {
        VideoListModel videoListModel = (VideoListModel) model;
        videoListModel.isFirstPage = true;
        videoListModel.requestVideoList();
    }

    /**
     * Requests the page at the model's `nextPageUrl`. When that URL is empty, no request is made
     * and `notifyLoadFinish` is called directly with null output, `true` and the first-page flag
     * just set to false.
     */
    public final void loadMore() {
        BaseLoader videoListModel = (VideoListModel) model;
        videoListModel.isFirstPage = false;
        if (!TextUtils.isEmpty(videoListModel.nextPageUrl)) {
            String url = videoListModel.nextPageUrl;
            String imei = AppHelper.getDeviceId();
            O7.UserApiRequest getRequest = new O7.UserGetRequest(url);

            String timestap = StringHelper.timestamp(new StringBuilder(), "");
            getRequest.i.put("timestap", timestap);

            util.AppUtils.hasSize();
            String token_status = HelperUtils.c(getRequest.i, "TK-Token", "");
            getRequest.i.put("User-Token", token_status);
            getRequest.i.put("XX-Device-Type", "android");

            getRequest.j.put("imei", imei);
            // `NO_CACHE` makes each next page come from the network.
            getRequest.b_3 = CacheMode.NO_CACHE;
            String requestUrl = getRequest.f;
            if (requestUrl != null && !requestUrl.startsWith("http://") && !requestUrl.startsWith("https://")) {
                String defaultBaseUrl = G7.ApiDomain.a().c;
            }
            Context context = getRequest.l;
            if (!P7.NetworkCheck.b() || P7.NetworkCheck.a(context)) {
                getRequest.a();
                LinkedHashMap<String, String> urlParamsMap = getRequest.j.urlParamsMap;
                // `false` marks the result as a later page, matching the flag set above.
                getRequest.execute(videoListModel.new ListAnswer<>(HomeVideoListBean.DataBean.HomeCardBean.class, false, VerticalVideoCardViewModel::of));
            }
        } else {
            videoListModel.notifyLoadFinish(null, true, videoListModel.isFirstPage);
        }
    }

    @Override
    public final void onLoadFinish(BaseLoader baseLoader, Object output, boolean isRefresh, boolean hasSize) {
        ArrayList<HomeVideoListBean.DataBean.HomeCardBean> cardBeans = (ArrayList<HomeVideoListBean.DataBean.HomeCardBean>) output;
        // Results that arrive after the view is gone are dropped.
        if (getPageView() != null) {
            if (isRefresh) {
                if (hasSize) {
                    ((BaseFragment) (VideoListView) getPageView()).showEmpty();
                } else {
                    VerticalVideoFragment verticalVideoFragment = (VerticalVideoFragment) (VideoListView) getPageView();
                    verticalVideoFragment.retry();
                    // The adapter's footer ends when no page follows; a failed page shows as
                    // failed there, and a tap on it loads the page again.
                    if (TextUtils.isEmpty(baseLoader.nextPageUrl)) {
                        verticalVideoFragment.adapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        verticalVideoFragment.adapter.getLoadMoreModule().loadMoreFail();
                    }
                }
            } else {
                VerticalVideoFragment verticalVideoFragment = (VerticalVideoFragment) ((VideoListView) getPageView());
                if (hasSize) {
                    // Replaces everything shown, then resets the page state and stops the
                    // pull-to-refresh header.
                    verticalVideoFragment.adapter.setList(cardBeans);
                    verticalVideoFragment.resetState();
                    verticalVideoFragment.binding.refreshLayout.finishRefresh();
                } else if (cardBeans.size() > 0) {
                    verticalVideoFragment.adapter.addData(cardBeans);
                    BaseLoadMoreModule loadMoreModule = verticalVideoFragment.adapter.getLoadMoreModule();
                    // Status change and redraw of the footer happen only while it is shown.
                    loadMoreModule.loadMoreComplete();
                } else {
                    BaseLoadMoreModule loadMoreModule = verticalVideoFragment.adapter.getLoadMoreModule();
                    loadMoreModule.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public final void detachUi() {
        // Unregisters so the model stops calling back; the null check covers a presenter whose
        // `initModel` never ran.
        super.detachUi();
        if (model != null)
            ((VideoListModel) model).unregisterListener(this);
    }

}
