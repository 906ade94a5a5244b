/*
 * Tracks whether a smart-glasses display is attached, using one process-wide instance that listens
 * to DisplayManager events on the main looper. init must run first: it detects whether the device
 * itself hosts the glasses, registers the listener, then scans displays already present. An added
 * glasses display becomes glassesDisplay and listeners are notified. A removal only starts a 1500
 * ms timer, because a 2D/3D switch removes the display and adds it back; the timer either finds a
 * glasses display again and reports a mode change, or clears the state and reports a disconnect.
 * Every listener callback is posted to mainHandler, and the 3D flag is cached in cached3dMode
 * whenever the state changes.
 */
package com.jaldavan.arplayer.glasses;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;

import com.jaldavan.arplayer.ArModeSwitchLatency;
import com.jaldavan.arplayer.RaldaLixDiagLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 眼镜Display检测工具类
 * 单例模式 - 全局共享一个实例
 *
 * 检测方式：Display 事件为主；魔盒为同设备 display，见 {@link #isGlassesHostDevice()}。
 * 未检测到眼镜 display 时 {@link #isGlassesConnected()} 为 false。
 */
public class GlassesHelper {
    private static final String TAG = "GlassesHelper";

    /**
     * 2D/3D 模式切换时外接显示器会短暂移除再添加，需延迟确认是否真正断开
     */
    private static final long MODE_SWITCH_GRACE_MS = 1500;

    // 单例实例
    private static volatile GlassesHelper sInstance;

    // 眼镜宿主设备（魔盒等），按 Build 信息识别
    private boolean glassesHostDevice;

    // 连接状态
    boolean glassesConnected;
    /**
     * The display currently treated as the glasses output; null when disconnected. Change events
     * and the removal timer may replace it with a fresh Display object for the same or a new id.
     */
    Display glassesDisplay;
    /**
     * Null until the first refresh3dModeCache call; after that is3dDisplayMode returns it instead
     * of recomputing. It becomes false, not null, once the display is cleared.
     */
    private Boolean cached3dMode;

    // 回调接口
    public interface OnGlassesListener {
        /**
         * 眼镜连接
         */
        void onGlassesConnected(Display display);

        /**
         * 眼镜断开
         */
        void onGlassesDisconnected();

        /**
         * 眼镜 2D/3D 输出模式变化
         */
        default void onDisplayModeChanged(Display display) {
        }
    }

    // 监听器列表
    final List<OnGlassesListener> listeners = new CopyOnWriteArrayList<>();

    // Handler（用于切换到UI线程）
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Display管理器（用于监听Display变化）
    DisplayManager displayManager;
    /**
     * Wall-clock time of the last removal of the tracked display; 0 means no removal is pending.
     * onDisplayAdded reads it to spot a mode switch, and commitGlassesDisconnected does nothing
     * while it is 0.
     */
    long externalDisplayRemovedAt;

    /**
     * 单例：获取实例
     */
    public static GlassesHelper getInstance() {
        // Double-checked locking: the volatile field makes sure a thread that skips the lock sees
        // a fully built instance.
        if (sInstance == null) {
            synchronized (GlassesHelper.class) {
                if (sInstance == null) {
                    sInstance = new GlassesHelper();
                }
            }
        }
        return sInstance;
    }

    private GlassesHelper() {
    }

    /**
     * 初始化（通常在应用启动时调用一次）
     */
    public void init(Context context) {
        // Once displayManager is set, later calls return here. If getSystemService returned null,
        // the field stays null and the next call tries again.
        if (displayManager != null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        displayManager = (DisplayManager) appContext.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return;
        }

        // This must run before the listener and the scan, because isGlassesDisplay accepts the
        // default display only when glassesHostDevice is true.
        glassesHostDevice = detectGlassesHostDevice(appContext);
        // Passing mainHandler makes display events run on the main thread, the same thread that
        // runs the posted disconnect timer.
        displayManager.registerDisplayListener(displayListener, mainHandler);
        logDisplayScan("GlassesHelper.init");
        RaldaLixDiagLog.logGlassesEvent("GlassesHelper.init",
                "hostDevice=" + glassesHostDevice + " model=" + Build.MODEL + " device=" + Build.DEVICE);

        // Picks up a glasses display that was attached before the listener was registered; without
        // this, such a display would never be reported.
        checkExistingDisplays();

        Log.d(TAG, "GlassesHelper initialized hostDevice=" + glassesHostDevice + " connected=" + glassesConnected);
    }

    public void refresh3dModeCache() {
        // Called after every change to glassesDisplay, so is3dDisplayMode reflects the current
        // display.
        cached3dMode = glassesDisplay != null && isStereoscopicOutputDisplay(glassesDisplay);
    }

    /**
     * 当前为 SBS 立体输出（3840×1080 等）
     */
    public boolean is3dDisplayMode() {
        if (cached3dMode != null) {
            return cached3dMode;
        }
        return glassesDisplay != null && isStereoscopicOutputDisplay(glassesDisplay);
    }

    /**
     * Checks run in order and the first match decides. For example, logical 3840×1080 is true.
     * Physical 1920×1080 on a host device is false. Any other mode wider than 2.2 times its height
     * is true: 2560×1080 gives 2.37, so it is true, while 1920×1080 gives 1.78 and falls through
     * to false.
     */
    public static boolean isStereoscopicOutputDisplay(Display display) {
        if (display == null) {
            return false;
        }
        int w = display.getWidth();
        int h = display.getHeight();
        // 3D SBS：横向 3840（2×1920），竖向 1080
        if (w == 3840 && h == 1080) {
            return true;
        }
        Display.Mode mode = display.getMode();
        if (mode != null) {
            int pw = mode.getPhysicalWidth();
            int ph = mode.getPhysicalHeight();
            // 按物理尺寸判断
            if (pw == 3840 && ph == 1080) {
                return true;
            }
            // Reads the singleton's host flag, which stays false until init has run.
            if (getInstance().isGlassesHostDevice()) {
                // 魔盒：1920×1080 为 2D，≥3840×1080 为 3D
                if (pw == 1920 && ph == 1080) {
                    return false;
                }
                if (pw >= 3840 && ph >= 1080) {
                    return true;
                }
            }
            if (ph > 0 && pw > ph * 2.2f) {
                return true;
            }
        }
        // The same ratio test on the logical size is the last resort when the mode is null or none
        // of the mode checks matched.
        return h > 0 && w > h * 2.2f;
    }

    /**
     * 按 Build 信息或唯一默认 Display 的名称识别眼镜宿主设备。
     */
    private static boolean detectGlassesHostDevice(Context context) {
        String model = safeLower(Build.MODEL);
        String device = safeLower(Build.DEVICE);
        String product = safeLower(Build.PRODUCT);

        // safeLower turns a null Build field into an empty string, so these contains checks simply
        // fail instead of throwing.
        if (model.contains("pockettv") || device.contains("pockettv") || product.contains("pockettv")) {
            return true;
        }
        if (model.contains("rayneo") && (model.contains("tv") || model.contains("box") || model.contains("pocket"))) {
            return true;
        }

        // 启发式：仅有一块默认 Display，且名称像智能眼镜
        DisplayManager dm = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (dm == null) {
            return false;
        }
        Display[] displays = dm.getDisplays();
        // The name heuristic applies only when the default display is the sole display. With an
        // external screen present, this returns false.
        if (displays.length != 1) {
            return false;
        }
        Display sole = displays[0];
        return sole != null && sole.getDisplayId() == Display.DEFAULT_DISPLAY
                && isSmartGlassesDisplayName(sole.getName());
    }

    private static boolean isSmartGlassesDisplayName(String name) {
        if (name == null) {
            return false;
        }
        String lower = name.toLowerCase();
        return lower.contains("smartglasses")
                || lower.contains("smart_glasses")
                || lower.contains("ar眼镜");
    }

    private static String safeLower(String value) {
        return value != null ? value.toLowerCase() : "";
    }

    /**
     * 检查是否已有眼镜 Display 接入
     */
    private void checkExistingDisplays() {
        if (displayManager == null) {
            return;
        }

        // Only the first display that passes isGlassesDisplay is used.
        Display[] displays = displayManager.getDisplays();
        for (Display display : displays) {
            if (isGlassesDisplay(display)) {
                // If already connected, the scan stops without replacing the display or notifying
                // again, so repeated rescans do not duplicate callbacks.
                if (glassesConnected && glassesDisplay != null) {
                    return;
                }
                glassesDisplay = display;
                glassesConnected = true;
                refresh3dModeCache();
                Log.d(TAG, (glassesHostDevice ? "魔盒内置眼镜屏: " : "检测到眼镜: ")
                        + display.getWidth() + "x" + display.getHeight()
                        + " id=" + display.getDisplayId()
                        + (isStereoscopicOutputDisplay(display) ? " [3D SBS]" : " [2D]"));
                RaldaLixDiagLog.logGlassesDisplay("GlassesHelper.checkExistingDisplays", display);
                ArModeSwitchLatency.onDisplaySignal(display);
                notifyConnected(display);
                return;
            }
        }
        // Reached only when no display in the list passed isGlassesDisplay; existing connection
        // state is left unchanged.
        RaldaLixDiagLog.logGlassesEvent("GlassesHelper.checkExistingDisplays", "noGlassesDisplay");
    }

    /**
     * 是否为外接眼镜 Display：排除默认屏与私有屏；带 FLAG_PRESENTATION 视为外接；
     * 否则宽屏（≥1280 且横向不窄于竖向）亦视为外接。
     */
    private static boolean isExternalDisplay(Display display) {
        // The default display and private displays are rejected first; the presentation flag then
        // wins over size. Without that flag, 1920×1080 passes (width at least 1280, ratio 1.78),
        // while 1080×1920 fails the ratio test and 1024×768 fails the width test.
        int flags = display.getFlags();
        if (display.getDisplayId() == Display.DEFAULT_DISPLAY) {
            return false;
        }
        if ((flags & Display.FLAG_PRIVATE) != 0) {
            return false;
        }
        if ((flags & Display.FLAG_PRESENTATION) != 0) {
            return true;
        }
        // 无 PRESENTATION 标志时按宽高判断
        int w = display.getWidth();
        int h = display.getHeight();
        return w >= 1280 && h > 0 && ((float) w / h) >= 1f;
    }

    /**
     * 是否为 2D 单眼输出（1920×1080）
     */
    public static boolean isGlasses2dPanelMode(Display display) {
        if (display == null) {
            return false;
        }
        int w = display.getWidth();
        int h = display.getHeight();
        // Checks the logical size first, then the physical mode size.
        if (w == 1920 && h == 1080) {
            return true;
        }
        Display.Mode mode = display.getMode();
        return mode != null
                && mode.getPhysicalWidth() == 1920
                && mode.getPhysicalHeight() == 1080;
    }

    /**
     * 判断 Display 是否为眼镜输出：宿主设备的默认 Display，或外接 Display。
     */
    final boolean isGlassesDisplay(Display display) {
        if (display == null) {
            return false;
        }
        // On a host device the built-in screen counts as the glasses; on any other device only
        // external displays do.
        if (glassesHostDevice && display.getDisplayId() == Display.DEFAULT_DISPLAY) {
            return true;
        }
        return isExternalDisplay(display);
    }

    /**
     * 是否运行在眼镜宿主设备
     */
    public boolean isGlassesHostDevice() {
        return glassesHostDevice;
    }

    /**
     * 是否连接眼镜（外接 Display 或宿主设备内置眼镜屏）
     */
    public boolean isGlassesConnected() {
        // Both fields must agree: a connected flag with a null display reads as disconnected.
        return glassesConnected && glassesDisplay != null;
    }

    /**
     * 获取眼镜Display
     */
    public Display getGlassesDisplay() {
        return glassesDisplay;
    }

    /**
     * 添加监听器
     */
    public void addListener(OnGlassesListener listener) {
        // Duplicates are ignored, but the replay below still runs for a listener that was already
        // registered, so it can get an extra connected callback.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        // A late subscriber is told about the current connection, posted to the main thread like
        // the other callbacks.
        if (glassesConnected) {
            Display display = glassesDisplay;
            if (display != null && listener != null) {
                mainHandler.post(() -> listener.onGlassesConnected(display));
            }
        }
    }

    /**
     * 移除监听器
     */
    public void removeListener(OnGlassesListener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * 重新扫描 Display
     */
    public void rescanDisplays() {
        // Rescanning can only establish a connection; it never clears one.
        checkExistingDisplays();
    }

    private final DisplayManager.DisplayListener displayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            Display display = displayManager.getDisplay(displayId);
            if (display == null || !isGlassesDisplay(display)) {
                return;
            }
            // A glasses display arriving cancels any pending disconnect from an earlier removal.
            mainHandler.removeCallbacks(pendingDisconnectRunnable);

            // For example, a removal at T followed by this add at T+900 ms counts as a mode
            // switch. If the add comes after the timer has run, the timer has already reset the
            // timestamp to 0, so the add is reported as a new connection.
            boolean likelyModeSwitch = externalDisplayRemovedAt > 0
                    && (System.currentTimeMillis() - externalDisplayRemovedAt) < MODE_SWITCH_GRACE_MS;
            Log.d(TAG, (likelyModeSwitch ? "2D/3D Display 切换: " : "眼镜连接: ")
                    + display.getName() + " "
                    + display.getWidth() + "x" + display.getHeight()
                    + " id=" + displayId);

            glassesDisplay = display;
            glassesConnected = true;
            externalDisplayRemovedAt = 0;
            refresh3dModeCache();

            // A mode switch is reported only as a mode change, so listeners never see a disconnect
            // followed by a connect for the same glasses.
            if (likelyModeSwitch) {
                RaldaLixDiagLog.logGlassesEvent("GlassesHelper.onDisplayAdded", "displaySwap2D3D id=" + displayId);
                RaldaLixDiagLog.logGlassesDisplay("GlassesHelper.displaySwap", display);
                ArModeSwitchLatency.onDisplaySignal(display);
                notifyDisplayModeChanged(display);
            } else {
                notifyConnected(display);
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
            // Events for any display other than the tracked one are ignored.
            if (glassesDisplay == null || glassesDisplay.getDisplayId() != displayId) {
                return;
            }
            Display changed = displayManager.getDisplay(displayId);
            // If the display can no longer be fetched, the old object is kept and still reported.
            if (changed != null) {
                glassesDisplay = changed;
            }
            refresh3dModeCache();
            Log.d(TAG, "显示模式变化: " + glassesDisplay.getWidth() + "x" + glassesDisplay.getHeight()
                    + (isStereoscopicOutputDisplay(glassesDisplay) ? " [3D SBS]" : " [2D]"));
            ArModeSwitchLatency.onDisplaySignal(glassesDisplay);
            for (OnGlassesListener listener : listeners) {
                final Display d = glassesDisplay;
                mainHandler.post(() -> listener.onDisplayModeChanged(d));
            }
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only removal of the tracked display starts the grace period.
            if (glassesDisplay == null || glassesDisplay.getDisplayId() != displayId) {
                return;
            }
            Log.d(TAG, "外接 Display 移除 id=" + displayId + "，等待 " + MODE_SWITCH_GRACE_MS
                    + "ms 判断是否 2D/3D 切换");
            // Each removal restarts the full 1500 ms window; removeCallbacks keeps only one timer
            // pending.
            externalDisplayRemovedAt = System.currentTimeMillis();
            mainHandler.removeCallbacks(pendingDisconnectRunnable);
            mainHandler.postDelayed(pendingDisconnectRunnable, MODE_SWITCH_GRACE_MS);
        }
    };

    /**
     * A single Runnable instance, so removeCallbacks in onDisplayAdded and onDisplayRemoved can
     * cancel exactly this pending task.
     */
    final Runnable pendingDisconnectRunnable = this::commitGlassesDisconnected;

    /** The pending disconnect's check, for runners posted outside this class. */
    public static void runPendingDisconnect(GlassesHelper helper) {
        // Same effect as the timer firing; the timestamp guard makes it a no-op when no removal is
        // pending.
        helper.commitGlassesDisconnected();
    }

    private void commitGlassesDisconnected() {
        // Zero means onDisplayAdded already handled the removal, or no removal happened.
        if (externalDisplayRemovedAt <= 0) {
            return;
        }
        // If any glasses display exists when the grace period ends, it is treated as a mode switch
        // rather than a disconnect.
        Display recovered = findFirstGlassesDisplay();
        if (recovered != null) {
            externalDisplayRemovedAt = 0;
            glassesDisplay = recovered;
            glassesConnected = true;
            refresh3dModeCache();
            RaldaLixDiagLog.logGlassesEvent("GlassesHelper.commitGlassesDisconnected",
                    "recoveredExternal id=" + recovered.getDisplayId());
            RaldaLixDiagLog.logGlassesDisplay("GlassesHelper.recoveredExternal", recovered);
            ArModeSwitchLatency.onDisplaySignal(recovered);
            notifyDisplayModeChanged(recovered);
            return;
        }
        Log.d(TAG, "眼镜断开（超时未接入新 Display）");
        externalDisplayRemovedAt = 0;
        glassesDisplay = null;
        glassesConnected = false;
        // With glassesDisplay null, this stores false in the cache.
        refresh3dModeCache();
        RaldaLixDiagLog.logGlassesEvent("GlassesHelper.commitGlassesDisconnected", "realDisconnect");
        notifyDisconnected();
    }

    private Display findFirstGlassesDisplay() {
        if (displayManager == null) {
            return null;
        }
        // Returns the first glasses display in getDisplays order, or null if none.
        for (Display d : displayManager.getDisplays()) {
            if (isGlassesDisplay(d)) {
                return d;
            }
        }
        return null;
    }

    final void notifyConnected(Display display) {
        // CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during
        // dispatch do not disturb this loop.
        for (OnGlassesListener listener : listeners) {
            mainHandler.post(() -> listener.onGlassesConnected(display));
        }
    }

    private void notifyDisconnected() {
        for (OnGlassesListener listener : listeners) {
            mainHandler.post(listener::onGlassesDisconnected);
        }
    }

    final void notifyDisplayModeChanged(Display display) {
        for (OnGlassesListener listener : listeners) {
            mainHandler.post(() -> listener.onDisplayModeChanged(display));
        }
    }

    /**
     * 获取眼镜 Display 模式描述
     */
    public String getModeDescription() {
        if (glassesDisplay == null) {
            return "未连接";
        }
        // The 3D check runs first, so a display counts as 2D only after it fails the 3D tests.
        if (is3dDisplayMode()) {
            return "3D SBS (" + glassesDisplay.getWidth() + "x" + glassesDisplay.getHeight() + ")";
        }
        if (isGlasses2dPanelMode(glassesDisplay)) {
            return "2D 单眼 (" + glassesDisplay.getWidth() + "x" + glassesDisplay.getHeight() + ")";
        }
        return "2D (" + glassesDisplay.getWidth() + "x" + glassesDisplay.getHeight() + ")";
    }

    /**
     * Writes the display count and each display to the diagnostic log; only init calls it.
     */
    private void logDisplayScan(String tag) {
        if (displayManager == null) {
            return;
        }
        Display[] displays = displayManager.getDisplays();
        RaldaLixDiagLog.logGlassesEvent(tag, "displayCount=" + displays.length);
        for (Display d : displays) {
            RaldaLixDiagLog.logGlassesDisplay(tag + ".scan", d);
        }
    }
}
