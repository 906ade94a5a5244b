package app.loadsir;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadLayout;

/**
 * The load states of one registered page: the LoadLayout that took the page's place, and
 * showCallback to switch it between the page (SuccessCallback) and a state.
 */
public final class LoadSirHelper {
    public final LoadLayout loadLayout;

    public LoadSirHelper(LoadLayout loadLayout) {
        this.loadLayout = loadLayout;
    }

    public void showCallback(Class<? extends Callback> status) {
        loadLayout.showCallback(status);
    }
}
