package ui;

import android.app.Activity;

/** The upgrade screen whose handler (DownloadEventHandler kind 1) hands its messages to the UI thread. */
public final class ActivityRef {
    public Activity activity;

    public ActivityRef(Activity activity) {
        this.activity = activity;
    }
}
