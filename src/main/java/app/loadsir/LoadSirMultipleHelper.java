package app.loadsir;

import android.view.View;

import com.jaldavan.base.loadsir.EmptyCallback;
import com.jaldavan.base.loadsir.EmptyCommentCallback;
import com.jaldavan.base.loadsir.ErrorCallback;
import com.jaldavan.base.loadsir.LoadingCallback;
import com.jaldavan.base.loadsir.NetworkErrorCallback;
import com.jaldavan.base.loadsir.ShimmerCallback;
import com.jaldavan.base.loadsir.TimeoutCallback;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

/**
 * Registers pages for load states. The default instance knows the app's states (loading, empty,
 * empty comments, error, network error, shimmer, timeout), so every page can show any of them.
 */
public final class LoadSirMultipleHelper {
    private static volatile LoadSirMultipleHelper defaultInstance;

    private final Callback[] callbacks;

    public LoadSirMultipleHelper(Callback... callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSirMultipleHelper getDefault() {
        if (defaultInstance == null) {
            synchronized (LoadSirMultipleHelper.class) {
                if (defaultInstance == null) {
                    defaultInstance = new LoadSirMultipleHelper(new LoadingCallback(), new EmptyCallback(),
                            new EmptyCommentCallback(), new ErrorCallback(), new NetworkErrorCallback(),
                            new ShimmerCallback(), new TimeoutCallback());
                }
            }
        }
        return defaultInstance;
    }

    /** Puts a LoadLayout in page's place; a tap on a state's view reloads through listener. */
    public LoadSirHelper register(View page, Callback.OnReloadListener listener) {
        LoadLayout layout = new LoadLayout(page, listener);
        for (Callback callback : callbacks) {
            layout.setupCallback(callback);
        }
        return new LoadSirHelper(layout);
    }
}
