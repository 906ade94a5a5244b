package app.util2;

import android.app.Activity;

import app.feed.EventContext;

/**
 * A page start asked for by the payment flow: the activity to start it from (null once it is
 * gone), the caller's event context that logs and the fallback go through, and the status that
 * the waiting caller reads back.
 */
public final class ActivityRequest {
    public Activity activity;
    public EventContext callerInfo;
    public volatile String status;
}
