package app.media;

import android.app.Activity;
import android.widget.Toast;

import app.util7.ActivityStack;

/**
 * Shows short messages on the activity in front.
 */
public final class MediaSessionHelper {
    private MediaSessionHelper() {
    }

    /** Shows text as a toast of the front activity, on its UI thread; nothing when none is open. */
    public static void showMessage(String text) {
        if (ActivityStack.activities == null || ActivityStack.activities.isEmpty()) {
            return;
        }
        Activity front = ActivityStack.activities.lastElement();
        front.runOnUiThread(() -> Toast.makeText(front, text, Toast.LENGTH_SHORT).show());
    }
}
