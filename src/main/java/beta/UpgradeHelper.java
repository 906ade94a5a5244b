package beta;

import com.tencent.bugly.proguard.ApkDownloadTask;

import java.io.File;

import beta.dialog.DownloadNotifier;
import ui.BetaManager;
import ui.DisplayUtils;

/** The upgrade APK's install from its download notice: the download, its install, and after it. */
public final class UpgradeHelper {
    private UpgradeHelper() {
    }

    /** The upgrade APK's download that the notice shows (null when none). */
    public static ApkDownloadTask getDownloadTask() {
        return DownloadNotifier.instance.downloadTask;
    }

    /** Hands the APK to the system installer. */
    public static void installFile(File apk) {
        DisplayUtils.installApk(BetaManager.instance.context, null, apk);
    }

    /** The installer has the APK: the upgrade dialog, if one is open, closes. */
    public static void afterInstall() {
        UpgradeDialog dialog = UpgradeDialog.instance;
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }
}
