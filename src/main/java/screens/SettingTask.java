package screens;

import android.app.Activity;

/** A queued job of the settings screen (clearing the cache), run by TaskRunner. */
public final class SettingTask {
    public final Activity activity;

    public SettingTask(Activity activity) {
        this.activity = activity;
    }
}
