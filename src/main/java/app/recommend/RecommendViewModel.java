package app.recommend;

import model.BaseModel;
import model.ModelCallback;

import com.jaldavan.common.bean.RecommendListBean;

import java.util.List;

import home.recommend.RecommendAdapter;

/**
 * Drives a VideoListModel. initModel must run first, because every other method casts and uses
 * model.
 */
public class RecommendViewModel extends com.jaldavan.base.viewmodel.BaseViewModel implements ModelCallback {
    public final void loadPage(int page) {
        ((VideoListModel)model).fetchVideoPage(page);
    }

    public final void reload() {
        ((VideoListModel)model).fetchVideoPage(1);
    }

    public final void setCateId(String cateId) {
        ((VideoListModel)model).cateId = cateId;
    }

    public final void initModel() {
        VideoListModel model = new VideoListModel();
        // Empty until setCateId is called.
        model.cateId = "";
        super.model = model;
        model.attach(this);
    }

    /** A page of videos: page 1 replaces the page's list, a later page is appended to it. */
    @Override
    public void onLoadFinish(BaseModel model, String key, Object data) {
        if (!(getPageView() instanceof RecommendFragment)) {
            return;
        }
        RecommendFragment page = (RecommendFragment) getPageView();
        RecommendAdapter adapter = (RecommendAdapter) page.binding.recyclerView.getAdapter();
        boolean first = ((VideoListModel) model).page <= 1;
        if (first) {
            adapter.items.clear();
        }
        adapter.items.addAll((List<RecommendListBean.RecommendBean>) data);
        adapter.notifyDataSetChanged();
        page.showListPage(page.binding.refreshLayout, adapter.items.isEmpty());
    }

    /**
     * A first page that fails leaves the page empty; a later one ends the load-more as failed.
     * Either way the next load-more asks for the failed page again.
     */
    @Override
    public void onLoadFail(BaseModel model, String key, String message) {
        if (getPageView() instanceof RecommendFragment) {
            RecommendFragment page = (RecommendFragment) getPageView();
            page.showListFailure(page.binding.refreshLayout, ((VideoListModel) model).page <= 1);
        }
        ((VideoListModel) model).page--;
    }
}
