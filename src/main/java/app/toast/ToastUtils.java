package app.toast;

import util.AppUtils;

/**
 * The toast helper under the name the web bridge uses: showToast is AppUtils', which shows the text
 * on the top activity, or as an app-level toast when there is none.
 */
public abstract class ToastUtils extends AppUtils {
}
