package community.ui;

import com.jaldavan.base.viewmodel.BaseViewModel;

import java.util.List;

import model.BaseModel;
import model.ModelCallback;

public class CommunityViewModel extends BaseViewModel<CategoryModel> implements ModelCallback {

    /**
     * The model must be created and attached before the first loadCategories, which dereferences
     * it.
     */
    public final void initModel() {
        model = new CategoryModel();
        model.attach(this);
        loadCategories();
    }

    public final void loadCategories() {
        model.fetchCategories();
    }

    /** The categories go to the page's pager adapter, which titles its pages by them. */
    @Override
    public void onLoadFinish(BaseModel model, String key, Object data) {
        if (getPageView() instanceof CommunityFragment) {
            CommunityFragment page = (CommunityFragment) getPageView();
            page.showPages(page.pagerAdapter.subCategories, (List) data, page.pagerAdapter);
        }
    }

    /** No categories: the page shows its empty state and loads them again when it is next shown. */
    @Override
    public void onLoadFail(BaseModel model, String key, String message) {
        if (getPageView() instanceof CommunityFragment) {
            CommunityFragment page = (CommunityFragment) getPageView();
            page.needsReload = true;
            page.showEmpty();
        }
    }
}
