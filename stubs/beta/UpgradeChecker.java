package beta;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ui.BetaManager;

/**
 * Stand-in for the upgrade check against the crash-report service's upgrade server, which can't
 * be had: every check finds no newer version.
 */
public final class UpgradeChecker {
    /** When the last check finished (ms), 0 before the first. */
    public static volatile long lastCheckTime;

    private UpgradeChecker() {
    }

    /**
     * Checks after delayMs on the main thread. A manual check that isn't silent tells the user
     * that the app is up to date; onDone (may be null) runs after every check.
     */
    public static void checkUpgrade(Runnable onDone, boolean manual, boolean silent, long delayMs) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            lastCheckTime = System.currentTimeMillis();
            Context context = BetaManager.instance.context;
            if (manual && !silent && context != null) {
                Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            if (onDone != null) {
                onDone.run();
            }
        }, delayMs);
    }
}
