package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for LoadSir's LoadLayout (com.kingja.loadsir), which no registry serves. It takes the
 * place of a page in its parent and shows either the page (SuccessCallback) or one of the states
 * registered with it (loading, empty, error...), whose views reload the page when tapped.
 */
public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> views = new HashMap<>();
    private final Callback.OnReloadListener onReloadListener;
    private final View page;

    /** Puts this layout where page was, with the page inside it, showing. */
    public LoadLayout(View page, Callback.OnReloadListener onReloadListener) {
        super(page.getContext());
        this.page = page;
        this.onReloadListener = onReloadListener;
        ViewGroup parent = (ViewGroup) page.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(page);
            ViewGroup.LayoutParams params = page.getLayoutParams();
            parent.removeView(page);
            parent.addView(this, index, params);
        }
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Registers a state; the last one registered for a class counts. */
    public void setupCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /** Shows the page (SuccessCallback) or a registered state; an unknown state changes nothing. */
    public void showCallback(Class<? extends Callback> status) {
        if (status == SuccessCallback.class) {
            hideStates();
            page.setVisibility(View.VISIBLE);
            return;
        }
        Callback callback = callbacks.get(status);
        if (callback == null) {
            return;
        }
        hideStates();
        View view = views.get(status);
        if (view == null) {
            view = callback.createView(getContext(), onReloadListener);
            views.put(status, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        view.setVisibility(View.VISIBLE);
        page.setVisibility(callback.getSuccessVisible() ? View.VISIBLE : View.INVISIBLE);
    }

    private void hideStates() {
        for (View view : views.values()) {
            view.setVisibility(View.GONE);
        }
    }
}
