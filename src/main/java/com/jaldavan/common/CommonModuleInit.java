/*
 * Runs the common module's early startup in a fixed order. It hooks an initializer into logging,
 * starts routing and key-value storage, and sets the default refresh header and footer creators.
 * It then prepares the watch-history data manager. Next it seeds the shared network monitor with
 * the current connectivity, once, and registers it for default-network updates. The late phase
 * does no work, and a static helper builds a WeChat API handle on demand.
 */
package com.jaldavan.common;

import app.room.AppDataManager;

import app.binding.AppInitializer;
import logging.LogManager;
import network.NetworkStateMonitor;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.manager.DefaultNetworkCallback;
import com.jaldavan.base.base.BaseApplication;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class CommonModuleInit implements IModuleInit {
    @Override
    public boolean onInitAhead(BaseApplication application) {
        // The initializer is added to LogManager's listener list, which is reached through a raw
        // cast to ArrayList.
        AppInitializer initializer = new AppInitializer(application);
        LogManager companion = LogManager.Companion;
        ((ArrayList) companion.listeners).add(initializer);
        ARouter.init(application);
        MMKV.initialize(application);
        // A refresh layout ends its refresh and load-more through its header and footer: each list gets the classic ones.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
        // The watch-history database: AppDataManager.buildDatabase reads these.
        AppDataManager.context = application;
        AppDataManager.instance = new AppDataManager();
        // The monitor is a shared singleton; its connectivityManager field doubles as the marker
        // that setup has already run.
        NetworkStateMonitor monitor = NetworkStateMonitor.getInstance();
        // Set up network state tracking only once
        if (monitor.connectivityManager == null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) application.getApplicationContext()
                    .getSystemService("connectivity");
            // This is stored even when null, so a missing service leaves the guard open and a
            // later call tries again.
            monitor.connectivityManager = connectivityManager;
            if (connectivityManager != null) {
                Network activeNetwork = connectivityManager.getActiveNetwork();
                boolean connected;
                NetworkCapabilities networkCapabilities;
                // Connected only if an active network exists, its capabilities can be read and
                // they include capability 12; for example, no active network gives false.
                if (activeNetwork != null
                        && (networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)) != null
                        && networkCapabilities.hasCapability(12)) {
                    connected = true;
                } else {
                    connected = false;
                }
                monitor.isConnected = connected;
                try {
                    ((ConnectivityManager) monitor.connectivityManager).registerDefaultNetworkCallback(new DefaultNetworkCallback(1, monitor));
                } catch (Exception e) {
                    // registration failures are ignored
                }
            }
        }
        Object[] objArr = new Object[0];
        // Logged at level 4 with an empty argument array once early init has finished.
        LogManager.Companion.log(4, "基础层初始化完毕 -- onInitAhead", objArr);
        return false;
    }

    @Override
    public boolean onInitLow(BaseApplication application) {
        // Nothing runs in the late phase.
        return false;
    }

    /**
     * 获取微信 SDK 实例
     */
    public static IWXAPI getWXInstancce(BaseApplication application) {
        // Each call creates a fresh API object; nothing here caches or reuses it.
        return WXAPIFactory.createWXAPI(application, "YOUR_WECHAT_APP_ID", true);
    }
}
