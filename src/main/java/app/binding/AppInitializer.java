/*
 * Keeps the running application and, when built, makes a load callback, gives it a default target
 * only when its target is still null, and passes it to a new SDK object.
 */
package app.binding;

import callback.LoadCallbackImpl;
import com.jaldavan.base.base.BaseApplication;
import com.tencent.smtt.sdk.c;
import com.tencent.smtt.sdk.w;

public final class AppInitializer {
    public final BaseApplication      application;

    public AppInitializer(BaseApplication application) {
        this.application = application;
        LoadCallbackImpl loadCallbackimpl = new LoadCallbackImpl(1, false);
        if (loadCallbackimpl.target == null) {
            loadCallbackimpl.target = new c();
        }
        new w(loadCallbackimpl);
    }
}
