package community.ui;

import com.jaldavan.base.viewmodel.BaseViewModel;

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
}
