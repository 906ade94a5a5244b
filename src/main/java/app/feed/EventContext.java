package app.feed;

import android.content.Context;

import app.shared.DownloadTaskController;

/**
 * What a logged business event is tied to: the caller's context, the controller that keeps the
 * event and error log, and the state of the activity start the event is about.
 */
public class EventContext {
    public final Context context;
    /** Receives the records of Helpers.logBiz, logError and the like. */
    public final DownloadTaskController controller;
    /** Set once the activity this start asked for has been created. */
    public volatile boolean activityCreated;
    /** Set when the start gave up waiting and answered with the fallback result. */
    public volatile boolean fallbackUsed;

    public EventContext(Context context) {
        this.context = context;
        this.controller = DownloadTaskController.getInstance();
    }
}
