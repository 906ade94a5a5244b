package dialog;

import android.app.Activity;
import android.content.DialogInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.services.ILoginService;

import app.proxy.MultiTask;

/**
 * The confirm button of two alert dialogs: action 0 closes the payment page after its security
 * warning, action 1 signs the user out from the settings page and closes it.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;

    public DialogClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        switch (action) {
            case 0:
                ((Activity) ((MultiTask) target).second).finish();
                return;
            default:
                ILoginService loginService = ARouter.getInstance().navigation(ILoginService.class);
                if (loginService != null) {
                    loginService.logout();
                }
                ((Activity) target).finish();
        }
    }
}
