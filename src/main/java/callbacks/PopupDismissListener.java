package callbacks;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.media.handler.MultiTypeHandler;
import app.tasks.TaskRunnable;

/**
 * Closing the picker's folder popup: the picker's window, dimmed while the popup shows, gets its
 * full brightness back. Kind 1 reaches the picker through the task that built the popup.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int kind;
    public final Object target;

    public PopupDismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        Activity activity = (Activity) ((MultiTypeHandler) ((TaskRunnable) target).obj).target;
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.alpha = 1f;
        window.setAttributes(params);
    }
}
