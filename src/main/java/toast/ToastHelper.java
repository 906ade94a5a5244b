package toast;

import android.app.Activity;

import util.AppUtils;

/** Short messages shown over the app, through AppUtils' toast. */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(String text) {
        AppUtils.showToastWithAppContext(text);
    }

    /** Shows text over the given activity. */
    public static void showOn(Activity activity, String text) {
        AppUtils.showToast(activity, text);
    }
}
