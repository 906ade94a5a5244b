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

    /**
     * The template with each "%s" replaced by the next argument in order; arguments left over are
     * appended in square brackets, so none is lost.
     */
    public static String format(String template, Object... args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        while (i < args.length) {
            int at = template.indexOf("%s", start);
            if (at == -1) {
                break;
            }
            sb.append(template, start, at).append(args[i++]);
            start = at + 2;
        }
        sb.append(template.substring(start));
        if (i < args.length) {
            sb.append(" [").append(args[i++]);
            while (i < args.length) {
                sb.append(", ").append(args[i++]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /** Logs a problem that the caller works around. */
    public static void warn(String message) {
        Log.w("ActivityStack", message);
    }
}
