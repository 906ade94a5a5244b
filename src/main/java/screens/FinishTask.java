package screens;

import android.app.Activity;

/** A queued job that closes an activity (run by TaskRunner). */
public final class FinishTask {
    public final Activity activity;

    public FinishTask(Activity activity) {
        this.activity = activity;
    }
}
