/*
 * A single click listener whose integer action picks what a click does, with args holding by
 * position the objects that action needs. Actions 2, 3, 6 and 8 dismiss a dialog; action 3 first
 * starts a download when one is given, and action 6 first runs the cancel callback. Actions 4 and
 * 5 start or cancel an upgrade download, 1 finishes an activity whose container is empty, 7 ends
 * the process, and 9 installs the downloaded file. Any exception thrown by an action is caught at
 * the end of onClick.
 */
package ui;

import beta.UpgradeDialog;
import beta.dialog.BetaDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.bugly.proguard.UpgradeStrategy;
import com.tencent.bugly.proguard.ApkDownloadTask;
import com.tencent.bugly.proguard.al;

import java.io.File;

import upgrade.DownloadProgress;
import upgrade.DownloadRegistry;

import beta.UpgradeHelper;

public final class ClickAction implements View.OnClickListener {

    /**
     * Values outside 1 to 9 fall into default and do nothing.
     */
    public final int action;
    /**
     * The layout depends on the action: index 0 holds the dialog or activity, and index 1 holds a
     * container or download where one is used. A missing or wrongly typed entry throws, and
     * onClick catches it.
     */
    public final Object[] args;

    public ClickAction(int action, Object... args) {
        this.action = action;
        this.args = args;
    }

    @Override
    public void onClick(View v) {
        try {
            switch (action) {
                case 1:
                    // close the activity once it shows nothing
                    if (((ViewGroup) args[1]).getChildCount() <= 0) {
                        ((Activity) args[0]).finish();
                        al.a("BetaAct closed by empty view");
                    }
                    return;
                case 2:
                    ((BetaDialogFragment) args[0]).dismissDialog();
                    return;
                case 3:
                    // args[1] may be null, in which case the dialog is only dismissed.
                    if (args[1] != null) {
                        ((DownloadProgress) args[1]).start();
                    }
                    ((BetaDialogFragment) args[0]).dismissDialog();
                    return;
                case 4: {
                    UpgradeDialog dialog = (UpgradeDialog) args[0];
                    DownloadProgress download = dialog.download;
                    UpgradeStrategy strategy = dialog.strategy;
                    // The download is registered before the upgrade callback runs and before its
                    // status is read.
                    DownloadRegistry.register(download);
                    Runnable upgradeAction = dialog.upgradeAction;
                    if (upgradeAction != null) {
                        upgradeAction.run();
                    }
                    // Status 1 tries to install the file already downloaded. If installing fails,
                    // or for any other status, the download is started instead.
                    if (download.getStatus() == 1) {
                        Context context = BetaManager.instance.context;
                        File apkFile = ((ApkDownloadTask) download).j;
                        if (DisplayUtils.installApk(context, strategy.k.b, apkFile)) {
                            // No upgrade statistics server is there: the install event goes to the log.
                            al.a("install %d %s %s %s", System.currentTimeMillis(), strategy.j, strategy.r, strategy.u);
                        } else {
                            download.start();
                        }
                    } else {
                        download.start();
                    }
                    // A strategy.l of 2 keeps the dialog open. In every case the dialog is then
                    // refreshed with the download's state.
                    if (strategy.l != 2) {
                        dialog.dismissDialog();
                    }
                    dialog.refreshState(download);
                    return;
                }
                case 5: {
                    UpgradeDialog dialog = (UpgradeDialog) args[0];
                    DownloadProgress download = dialog.download;
                    // Removes the download from the registry by its key, then sets state 3 unless
                    // the state is already 5, so a task in state 5 keeps it.
                    DownloadRegistry.tasks.remove(download.key);
                    DownloadProgress cancelled = (ApkDownloadTask) download;
                    if (cancelled.state != 5) {
                        cancelled.state = 3;
                    }
                    dialog.refreshState(download);
                    return;
                }
                case 6: {
                    UpgradeDialog dialog = (UpgradeDialog) args[0];
                    Runnable cancelAction = dialog.cancelAction;
                    if (cancelAction != null) {
                        cancelAction.run();
                    }
                    dialog.dismissDialog();
                    return;
                }
                case 7: {
                    // exit the app
                    BetaDialogFragment host = (BetaDialogFragment) args[0];
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                    return;
                }
                case 8:
                    ((BetaDialogFragment) args[0]).dismissDialog();
                    return;
                case 9:
                    // Installs the file of the current download task, which must be an
                    // ApkDownloadTask, and then runs afterInstall.
                    UpgradeHelper.installFile(((ApkDownloadTask) UpgradeHelper.getDownloadTask()).j);
                    UpgradeHelper.afterInstall();
                    return;
                default:
                    return;
            }
        } catch (Exception e) {
            // Exceptions for which al.b returns false get their stack trace printed; the rest are
            // dropped.
            if (!al.b(e)) {
                e.printStackTrace();
            }
        }
    }
}
