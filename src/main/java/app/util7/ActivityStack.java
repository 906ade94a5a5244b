package app.util7;

import android.app.Activity;
import android.util.Log;

import java.util.Stack;

/**
 * The app's live activities, oldest first, as ActivityLifecycleTracker records them; the last one
 * is the activity in front.
 */
public abstract class ActivityStack {
    /** Created on the first activity's creation; null before. */
    public static Stack<Activity> activities;

    /** Logs a problem that the caller works around. */
    public static void warn(String message) {
        Log.w("ActivityStack", message);
    }
}
