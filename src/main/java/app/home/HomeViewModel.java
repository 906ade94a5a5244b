package app.home;

import model.BaseModel;
import model.ModelCallback;

import com.jaldavan.base.viewmodel.BaseViewModel;

import java.util.List;

public class HomeViewModel extends BaseViewModel implements ModelCallback {

    /**
     * Requires initModel to have run, since it casts model to CategoryModel.
     */
    public final void loadCategories() {
        ((CategoryModel) model).requestCategories();
    }

    /**
     * Creates the model, registers this as its callback, then sends the first request.
     */
    public final void initModel() {
        model = new CategoryModel();
        ((CategoryModel) model).registerCallback(this);
        ((CategoryModel) model).requestCategories();
    }

    /** The categories go to the page's pager adapter, which titles its pages by them. */
    @Override
    public void onLoadFinish(BaseModel model, String key, Object data) {
        if (getPageView() instanceof HomeFragment) {
            HomeFragment page = (HomeFragment) getPageView();
            page.showPages(page.categoryAdapter.categories, (List) data, page.categoryAdapter);
        }
    }

    /** No categories: the page shows its empty state, whose tap reloads them. */
    @Override
    public void onLoadFail(BaseModel model, String key, String message) {
        if (getPageView() instanceof HomeFragment) {
            ((HomeFragment) getPageView()).showEmpty();
        }
    }
}
