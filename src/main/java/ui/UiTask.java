package ui;

import android.app.Activity;

/** A step that the upgrade screen's handler runs on the UI thread; code 1 closes the screen. */
public final class UiTask implements Runnable {
    public final ActivityRef ref;
    public final int code;

    public UiTask(ActivityRef ref, int code) {
        this.ref = ref;
        this.code = code;
    }

    @Override
    public void run() {
        Activity activity = ref.activity;
        if (code == 1 && activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
