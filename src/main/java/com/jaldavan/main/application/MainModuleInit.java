package com.jaldavan.main.application;

import com.jaldavan.arplayer.glasses.GlassesModuleInit;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.CommonModuleInit;
import com.jaldavan.common.IModuleInit;
import com.jaldavan.user.UserModuleInit;

/**
 * Runs each module's start-up hooks for the running application: every onInitAhead (the common
 * module first, since it sets up ARouter and MMKV for the others), then every onInitLow.
 */
public abstract class MainModuleInit {
    private static boolean done;

    public static synchronized void init() {
        // Once per process, however often the start-up task runs.
        if (done) return;
        done = true;
        BaseApplication application = BaseApplication.getInstance();
        IModuleInit[] modules = {new CommonModuleInit(), new UserModuleInit(), new GlassesModuleInit()};
        for (IModuleInit module : modules) {
            module.onInitAhead(application);
        }
        for (IModuleInit module : modules) {
            module.onInitLow(application);
        }
    }
}
