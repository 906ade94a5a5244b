/*
 * Keeps a single Presentation on the AR glasses' display in step with glasses events reported by
 * GlassesHelper. On connect, or if the glasses are already connected when init runs, it builds a
 * standby presentation and starts a USB HID key monitor; on disconnect it tears both down. A
 * display-mode change refreshes the existing presentation in place when it is still showing on the
 * same display, and otherwise rebuilds it, with a 300 ms guard against rebuilding twice for one
 * display. Every rebuild goes through createStandbyPresentation, which first releases and
 * dismisses any old presentation. The player manager is fetched again whenever the held one
 * reports itself released.
 */
package com.jaldavan.arplayer;

import android.app.Application;
import android.app.Presentation;
import android.util.Log;
import android.view.Display;

import com.jaldavan.arplayer.glasses.GlassesHelper;

/**
 * AR 眼镜 Presentation 生命周期管理器
 *
 * 管理 ArGlassesPresentation 在眼镜显示屏上的创建、更新和销毁，
 * 响应眼镜连接状态变化和显示模式切换。
 */
public class ARGlassesPresentationManager {

    private static final String TAG = "ARGlassesPresentationManager";

    /**
     * volatile is needed for the double-checked locking in getInstance, so another thread never
     * sees a half-constructed instance.
     */
    private static volatile ARGlassesPresentationManager instance;

    private Application appContext;
    private ARPlayerManager playerManager;
    private boolean initialized;
    private ArGlassesPresentation presentation;
    private UsbHidMonitor hidMonitor;

    /** 防止短时间内重复重建 Presentation：记录上次重建的显示 ID 和时间 */
    private int lastRecreatedDisplayId = -1;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis, compared against the 300 ms window in
     * onDisplayModeChanged.
     */
    private long lastRecreateTime;

    private ARGlassesPresentationManager() {}

    public static ARGlassesPresentationManager getInstance() {
        if (instance == null) {
            synchronized (ARGlassesPresentationManager.class) {
                if (instance == null) {
                    instance = new ARGlassesPresentationManager();
                }
            }
        }
        return instance;
    }

    /**
     * 初始化，监听眼镜连接/断开/模式切换
     */
    public void init(Application appContext) {
        // Only the first call registers the listener; later calls, even with a different
        // Application, return at once.
        if (initialized) return;
        initialized = true;
        this.appContext = appContext;
        RaldaLixDiagLog.init(appContext);

        GlassesHelper helper = GlassesHelper.getInstance();
        // Handles glasses that are already connected when init runs, before the listener below is
        // registered.
        if (helper.isGlassesConnected()) {
            createStandbyPresentation(helper.getGlassesDisplay());
            startHidMonitor();
        }

        helper.addListener(new GlassesHelper.OnGlassesListener() {
            @Override
            public void onGlassesConnected(Display display) {
                RaldaLixDiagLog.logGlassesEvent("Manager.onGlassesConnected", "connected");
                RaldaLixDiagLog.logGlassesDisplay("Manager.onGlassesConnected", display);
                RaldaLixDiagLog.logPath("Manager.onGlassesConnected", "createStandbyPresentation");
                createStandbyPresentation(display);
                startHidMonitor();
            }

            @Override
            public void onGlassesDisconnected() {
                RaldaLixDiagLog.logGlassesEvent("Manager.onGlassesDisconnected", "disconnected");
                RaldaLixDiagLog.logPath("Manager.onGlassesDisconnected", "dismissPresentation");
                dismissPresentation();
                stopHidMonitor();
            }

            @Override
            public void onDisplayModeChanged(Display display) {
                // Mode changes are ignored entirely while no session is active, so no refresh or
                // rebuild happens.
                if (!RaldaLixSession.isActive()) {
                    RaldaLixDiagLog.logPath("Manager.onDisplayModeChanged", "skipped inactiveSession");
                    return;
                }
                RaldaLixDiagLog.logGlassesEvent("Manager.onDisplayModeChanged", "modeChanged");
                RaldaLixDiagLog.logGlassesDisplay("Manager.onDisplayModeChanged", display);

                // Refresh in place only when the presentation exists, sits on a display with the
                // same id and is showing; any other case rebuilds.
                if (presentation != null && isPresentationOnDisplay(display) && presentation.isShowing()) {
                    RaldaLixDiagLog.logPath("Manager.onDisplayModeChanged", "sameDisplay → refreshDisplayMode");
                    Log.d(TAG, "Display mode changed, refresh shader");
                    presentation.refreshDisplayMode();
                } else {
                    RaldaLixDiagLog.logPath("Manager.onDisplayModeChanged", "displaySwap → createStandbyPresentation");
                    int newDisplayId = display.getDisplayId();
                    long now = System.currentTimeMillis();
                    // Example: a rebuild for display 5 at t=1000 and another event for display 5
                    // at t=1200 gives 200 < 300, so it is skipped; at t=1350 it rebuilds. A
                    // different display id always rebuilds.
                    if (newDisplayId == lastRecreatedDisplayId && now - lastRecreateTime < 300) {
                        return;
                    }

                    // Stamped only after the guard passes; ensurePresentationOnCurrentDisplay
                    // stamps the same fields, so its rebuild also blocks a mode-change rebuild
                    // within 300 ms.
                    lastRecreateTime = now;
                    lastRecreatedDisplayId = newDisplayId;
                    createStandbyPresentation(display);
                }
            }
        });

        Log.d(TAG, "Initialized");
    }

    /**
     * 创建待播等待页 Presentation
     */
    private void createStandbyPresentation(Display glassesDisplay) {
        if (glassesDisplay == null) return;
        // On a glasses host device no Presentation is created at all, which leaves presentation as
        // it was.
        if (GlassesHelper.getInstance().isGlassesHostDevice()) {
            Log.d(TAG, "Glasses host device: skip Presentation (Activity inline host)");
            RaldaLixDiagLog.logPath("Manager.createStandbyPresentation",
                    "skipPresentation hostDevice=true displayId=" + glassesDisplay.getDisplayId());
            return;
        }
        ARPlayerManager arPlayerManager = getPlayerManager();
        if (arPlayerManager == null) return;

        // The renderer is released before dismiss, and any exception is swallowed so a broken old
        // presentation never blocks creating the new one.
        if (presentation != null) {
            try {
                presentation.releaseRenderer();
                presentation.dismiss();
            } catch (Exception ignored) {}
            presentation = null;
        }

        try {
            presentation = new ArGlassesPresentation(appContext, glassesDisplay, arPlayerManager);
            presentation.show();
            RaldaLixDiagLog.logPath("Manager.createStandbyPresentation", "presentation.show ok");
            Log.d(TAG, "Standby presentation created");
        } catch (Exception e) {
            Log.e(TAG, "Failed to create standby presentation", e);
            RaldaLixDiagLog.logError("Manager.createStandbyPresentation", "failed", e);
            presentation = null;
        }
    }

    private void dismissPresentation() {
        if (presentation != null) {
            try {
                presentation.releaseRenderer();
                presentation.dismiss();
            } catch (Exception e) {
                Log.e(TAG, "dismiss failed", e);
            }
            presentation = null;
            Log.d(TAG, "Presentation dismissed");
        }
    }

    /**
     * 确保 Presentation 显示在当前眼镜显示器上，必要时重新创建。
     */
    public void ensurePresentationOnCurrentDisplay() {
        Display glassesDisplay = GlassesHelper.getInstance().getGlassesDisplay();
        if (glassesDisplay == null) return;

        refreshPlayerManagerIfNeeded();
        // Any one of four conditions forces a rebuild: no presentation, a different display id,
        // not showing, or its bound player released.
        boolean needRecreate = presentation == null
                || !isPresentationOnDisplay(glassesDisplay)
                || !presentation.isShowing()
                || presentation.isBoundPlayerReleased();
        if (needRecreate) {
            // Used only for the log line below; stays -1 when there is no presentation or its
            // display cannot be read.
            int stalePresentationDisplayId = -1;
            if (presentation != null) {
                try {
                    Display d = presentation.getDisplay();
                    if (d != null) {
                        stalePresentationDisplayId = d.getDisplayId();
                    }
                } catch (Exception ignored) {
                }
            }
            RaldaLixDiagLog.logPath("Manager.ensurePresentationOnCurrentDisplay",
                    "recreate staleId=" + stalePresentationDisplayId
                            + " currentId=" + glassesDisplay.getDisplayId()
                            + " playerReleased=" + (presentation != null && presentation.isBoundPlayerReleased()));
            // Stamps the debounce fields so a mode-change event for this same display within 300
            // ms does not rebuild a second time.
            lastRecreateTime = System.currentTimeMillis();
            lastRecreatedDisplayId = glassesDisplay.getDisplayId();
            createStandbyPresentation(glassesDisplay);
        }
    }

    /**
     * Compares by display id; any exception reads as false, which callers treat as needing a
     * rebuild.
     */
    private boolean isPresentationOnDisplay(Display display) {
        Presentation current = presentation;
        if (current == null || display == null) return false;
        try {
            Display presentationDisplay = current.getDisplay();
            return presentationDisplay != null
                    && presentationDisplay.getDisplayId() == display.getDisplayId();
        } catch (Exception e) {
            return false;
        }
    }

    private ARPlayerManager getPlayerManager() {
        refreshPlayerManagerIfNeeded();
        return playerManager;
    }

    private void refreshPlayerManagerIfNeeded() {
        // A released manager is dropped and the singleton fetched again; before init sets
        // appContext the field stays null and creation is skipped.
        if (playerManager != null && playerManager.isReleased()) {
            playerManager = null;
        }
        if (playerManager == null && appContext != null) {
            playerManager = ARPlayerManager.getInstance(appContext);
        }
    }

    public ArGlassesPresentation getPresentation() {
        return presentation;
    }

    /**
     * 通知 Presentation 视频开始播放
     */
    public void notifyVideoActive() {
        if (presentation != null) {
            presentation.onVideoActive();
        }
    }

    /**
     * 通知 Presentation 视频进入空闲，并更新等待页提示
     */
    public void notifyVideoIdle() {
        if (presentation != null) {
            // The idle hint is chosen from the current 3D display mode at the moment the video
            // goes idle.
            presentation.onVideoIdle();
            presentation.updateIdleHint(GlassesHelper.getInstance().is3dDisplayMode());
        }
    }

    /**
     * 重新触发自动播放测试视频。见 {@link ArGlassesPresentation#retryAutoPlayTestVideo()}。
     */
    public void retryAutoPlayTestVideo() {
        if (presentation != null) {
            presentation.retryAutoPlayTestVideo();
        }
    }

    /**
     * 启动眼镜硬件按键监听（USB HID）
     */
    private void startHidMonitor() {
        // Host devices get no HID monitor, matching the skipped Presentation; the null check then
        // keeps at most one monitor running.
        if (GlassesHelper.getInstance().isGlassesHostDevice()) {
            return;
        }
        if (hidMonitor != null) return;
        hidMonitor = new UsbHidMonitor(appContext, new UsbHidMonitor.OnKeyChangeListener() {
            @Override
            public void onVolumeChanged(int keyCode, int volumeLand, int volumePort) {
                if (presentation != null) {
                    // Only the port value is forwarded to the indicator; the keyCode and land
                    // value are not used.
                    presentation.showVolumeIndicator(volumePort);
                }
            }

            @Override
            public void onBrightnessChanged(int keyCode, int brightLand, int brightPort) {
                if (presentation != null) {
                    presentation.showBrightnessIndicator(brightPort);
                }
            }
        });
        hidMonitor.findAndConnect();
    }

    private void stopHidMonitor() {
        if (hidMonitor != null) {
            hidMonitor.stop();
            hidMonitor = null;
        }
    }
}
