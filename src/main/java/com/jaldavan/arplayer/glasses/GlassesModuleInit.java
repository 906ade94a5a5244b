/*
 * Starts glasses support when the application starts: onInitAhead initializes the GlassesHelper
 * singleton, then ARGlassesPresentationManager, and installs a DuplexDelegateImpl in
 * Helpers.duplexDelegate. Both hooks return false.
 */
package com.jaldavan.arplayer.glasses;

import com.jaldavan.arplayer.ARGlassesPresentationManager;
import com.jaldavan.arplayer.DuplexDelegateImpl;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.IModuleInit;

import app.util7.Helpers;

public class GlassesModuleInit implements IModuleInit {

    @Override
    public boolean onInitAhead(BaseApplication application) {
        // Runs first, so the display listener and the initial scan are in place before the
        // presentation manager initializes.
        GlassesHelper.getInstance().init(application);
        // The glasses' presentation follows their connection from the start, for the film players.
        ARGlassesPresentationManager.getInstance().init(application);

        // 注入双工委托
        Helpers.duplexDelegate = new DuplexDelegateImpl();
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        return false;
    }
}
