/*
 * Static one-call wrappers around Android framework APIs. They build a low-importance update
 * notification channel and set its description and vibration, set a Configuration's color mode,
 * clip a Canvas outside a rectangle, and create, enqueue and bind job work.
 */
package update;

import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.IBinder;

import android.app.job.JobServiceEngine;

public abstract class UpdateNotifications {
    public static NotificationChannel createUpdateChannel() {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, so notifications on channel 001
        // appear without sound.
        return new NotificationChannel("001", "bugly_upgrade", 2);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {

        configuration.colorMode = colorMode;
    }

    public static void clipCanvasOutRect(Canvas canvas, RectF rectF) {

        // clipOutRect removes the rectangle from the canvas's current clip, so later drawing skips
        // that area.
        canvas.clipOutRect(rectF);
    }

    public static JobWorkItem createWorkItem(Intent intent) {

        return new JobWorkItem(intent);
    }

    public static void enqueueJob(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {

        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static IBinder getServiceBinder(JobServiceEngine jobServiceEngineImpl) {
        return jobServiceEngineImpl.getBinder();
    }

    public static void disableVibration(NotificationChannel notificationChannel) {

        notificationChannel.enableVibration(false);
    }

    public static void setChannelDescription(NotificationChannel notificationChannel) {
        notificationChannel.setDescription("bugly upgrade");
    }
}
