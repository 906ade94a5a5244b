package rankselect;

import android.app.Activity;

/** The rank list's type picker: it knows the screen whose list the picked type reloads. */
public class RankTypeSelector {
    public final Activity activity;

    public RankTypeSelector(Activity activity) {
        this.activity = activity;
    }
}
