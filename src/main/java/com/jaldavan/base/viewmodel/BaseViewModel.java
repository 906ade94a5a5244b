package com.jaldavan.base.viewmodel;

import androidx.lifecycle.ViewModel;

import java.lang.ref.WeakReference;

import loader.BaseModel2;

/**
 * Base of the screens' view models: holds the model that loads the data and a weak link to the
 * page (activity or fragment) that shows it, attached while the page lives. Raw subclasses see
 * the model as a BaseModel2, the common base of the data models.
 */
public class BaseViewModel<M extends BaseModel2> extends ViewModel {

    public M model;

    // Weak, so a view model kept by the store never holds a destroyed page.
    private WeakReference<Object> pageView;

    public void attachUi(Object ui) {
        pageView = new WeakReference<>(ui);
    }

    public Object getPageView() {
        return pageView == null ? null : pageView.get();
    }

    public boolean isUiAttach() {
        return getPageView() != null;
    }

    public void detachUi() {
        if (pageView != null) {
            pageView.clear();
            pageView = null;
        }
    }
}
