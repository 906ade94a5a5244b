package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.Serializable;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir), which no registry serves: only what this
 * app calls. One load state of a page (loading, empty, error...): a view that takes the page's
 * place while the state shows. A subclass names the view's layout in onCreateView; a tap on the
 * view asks onReloadEvent first, then the page's reload listener.
 */
public abstract class Callback implements Serializable {

    /** The page's answer to a tap on a state view: load again. */
    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }

    /** The layout of this state's view; 0 for an empty view. */
    public abstract int onCreateView();

    /** Whether the page itself stays visible under this state. */
    public boolean getSuccessVisible() {
        return false;
    }

    /** Returns true to take a tap on this state's view, so the reload listener doesn't run. */
    public boolean onReloadEvent(Context context, View view) {
        return false;
    }

    /**
     * Makes a new view of this state for one page; a tap on it reloads through listener. One
     * Callback may serve many pages, so it keeps no view of its own.
     */
    public View createView(Context context, OnReloadListener listener) {
        int layoutId = onCreateView();
        View view = layoutId != 0 ? LayoutInflater.from(context).inflate(layoutId, null, false)
                : new FrameLayout(context);
        view.setOnClickListener(v -> {
            if (!onReloadEvent(context, v) && listener != null) {
                listener.onReload(v);
            }
        });
        return view;
    }
}
