package listener;

import android.app.Activity;
import android.view.View;

/** The title bar's back button: goes back as the system back key does on the screen. */
public final class ActivityBackListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
