/*
 * Runs one of two pieces of main-thread UI work for the QR login flow, picked by mode when the
 * task is built. Mode 0 handles the timeout of a WechatQrLoginDialog by closing the login activity
 * and the dialog. Any other mode updates the dialog's views after a scan, reaching the dialog
 * through a WechatAuthListener.
 */
package com.jaldavan.user;

import android.view.View;
import app.handler.ActionHandler;
import util.AppUtils;

public final class QrLoginTask implements Runnable {
    // 0: the QR code timed out; any other value: the QR code was scanned
    public final int mode;
    /**
     * Must be a WechatQrLoginDialog for mode 0 and a WechatAuthListener for any other mode; the
     * wrong type fails with ClassCastException in run.
     */
    public final Object target;

    public QrLoginTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WechatQrLoginDialog wechatQrLoginDialog = (WechatQrLoginDialog) this.target;
                // Clears any still-pending posts of this same timeout task so it cannot run a
                // second time.
                wechatQrLoginDialog.handler.removeCallbacks(wechatQrLoginDialog.timeoutTask);
                ActionHandler actionHandler = wechatQrLoginDialog.activityHolder;
                if (actionHandler != null) {
                    // The holder's target must be a LoginActivity. The toast uses the application
                    // context, so it is not tied to the activity that is finished next.
                    LoginActivity loginActivity = (LoginActivity) actionHandler.target;
                    AppUtils.showToast(loginActivity.getApplicationContext(), "二维码已超时，请重新登录");
                    loginActivity.finish();
                }
                // Any exception from dismiss is swallowed, so the timeout path ends quietly either
                // way.
                try {
                    wechatQrLoginDialog.dismiss();
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                WechatQrLoginDialog scannedDialog = ((WechatAuthListener) this.target).dialog;
                // Relies on onCreate having assigned qrImage and statusText; the QR image is
                // hidden and the status line is replaced.
                scannedDialog.qrImage.setVisibility(View.GONE);
                scannedDialog.statusText.setText("已扫码，待授权…");
                return;
        }
    }
}
