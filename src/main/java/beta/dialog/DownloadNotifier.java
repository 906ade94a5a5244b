/*
 * Keeps a single notifier, built when the class loads, that shows an ApkDownloadTask's progress as
 * one status-bar notification. Loading the class needs BetaManager.instance and its context ready,
 * because the field initializers read them. Loading also registers a DownloadReceiver for this
 * package's DOWNLOAD_NOTIFY action and, on Android 8 and later, creates the update channel.
 * Callers set downloadTask and builder, then call updateProgress as the task advances.
 */
package beta.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.tencent.bugly.proguard.ApkDownloadTask;

import java.util.Locale;

import strings.UpdateStrings;
import receiver.DownloadReceiver;
import ui.BetaManager;
import update.UpdateNotifications;

public final class DownloadNotifier {
    public static final DownloadNotifier instance;
    public boolean enabled = true;
    public NotificationManager notificationManager;
    public ApkDownloadTask downloadTask;
    public NotificationCompat.Builder builder;
    public Context context = BetaManager.instance.context;
    /**
     * The saved byte count at the last refresh, used to throttle updates.
     */
    public long lastProgress;
    public String notifyAction = context.getPackageName() + ".beta.DOWNLOAD_NOTIFY";

    static {
        DownloadNotifier netNotifier;
        netNotifier = new DownloadNotifier();
        netNotifier.notificationManager = (NotificationManager)netNotifier.context.getSystemService(Context.NOTIFICATION_SERVICE);
        netNotifier.context.registerReceiver(new DownloadReceiver(0), new IntentFilter(netNotifier.notifyAction));
        //初始化通知渠道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel channel = UpdateNotifications.createUpdateChannel();
            UpdateNotifications.setChannelDescription(channel);
            UpdateNotifications.disableVibration(channel);
            channel.setVibrationPattern(new long[]{0L});
            netNotifier.notificationManager.createNotificationChannel(channel);
        }
        instance = netNotifier;
    }

    public final void updateProgress() {
        if (enabled && downloadTask != null) {
            // 进度每增加300KB或状态变化时才刷新通知
            if (!BetaManager.instance.notificationEnabled||downloadTask.savedLength - lastProgress <= 307200L && downloadTask.getStatus() != 1 && downloadTask.getStatus() != 5 && downloadTask.getStatus() != 3) {
                return;
            }
            // Recorded before building, so the next 300 KB is counted from this refresh.
            lastProgress = downloadTask.savedLength;
            if (downloadTask.getStatus() == 1) {
                builder.setAutoCancel(true).setContentText(UpdateStrings.textCompleted).setContentTitle(BetaManager.instance.appName + " " + UpdateStrings.titleCompleted);
            } else if (downloadTask.getStatus() == 5) {
                builder.setAutoCancel(false).setContentText(UpdateStrings.textFailed).setContentTitle(BetaManager.instance.appName + " " + UpdateStrings.titleFailed);
            } else if (downloadTask.getStatus() == 2) {
                // The percentage is saved times 100 over total, or 0 when the total is unknown:
                // 1,572,864 of 5,242,880 bytes shows 30%.
                builder.setContentTitle(BetaManager.instance.appName).setContentText(String.format(Locale.getDefault(), "%s %d%%", new Object[]{UpdateStrings.textDownloading, (int) (downloadTask.totalLength != 0L ? downloadTask.savedLength * 100L / downloadTask.totalLength : 0L)})).setAutoCancel(false);
            } else if (downloadTask.getStatus() == 3) {
                builder.setContentTitle(BetaManager.instance.appName).setContentText(String.format(Locale.getDefault(), "%s %d%%", new Object[]{UpdateStrings.textPaused, (int) (downloadTask.totalLength != 0L ? downloadTask.savedLength * 100L / downloadTask.totalLength : 0L)})).setAutoCancel(false);
            }
            Notification notification = builder.build();
            // The id is fixed at 1000, so each call replaces the same notification.
            notificationManager.notify(1000, notification);
        }
    }
}
