package app.recommend;

import model.ModelCallback;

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
}
