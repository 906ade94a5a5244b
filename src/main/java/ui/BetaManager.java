package ui;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;

/** The app's upgrade settings: its context and name, and whether download notices are shown. */
public final class BetaManager {
    public static final BetaManager instance = new BetaManager(BaseApplication.getInstance());

    public final Context context;
    public final String appName;
    public boolean notificationEnabled = true;

    private BetaManager(Context context) {
        this.context = context;
        this.appName = context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
