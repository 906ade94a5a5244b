package app.home;

import model.ModelCallback;

import com.jaldavan.base.viewmodel.BaseViewModel;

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
}
