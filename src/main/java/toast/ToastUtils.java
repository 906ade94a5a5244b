/*
 * Hands each message to AppUtils' toast: show and showToastWithAppContext both use the app-context
 * toast, while showToast uses the given context.
 */
package toast;

import android.content.Context;

import util.AppUtils;

/** Short messages shown over the app, through AppUtils' toast. */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(String text) {
        AppUtils.showToastWithAppContext(text);
    }

    public static void showToastWithAppContext(String text) {
        AppUtils.showToastWithAppContext(text);
    }

    public static void showToast(Context context, String text) {
        AppUtils.showToast(context, text);
    }
}
