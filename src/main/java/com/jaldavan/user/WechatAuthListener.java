/*
 * Receives the OpenSDK OAuth callbacks for one dialog and turns each one into a task posted on
 * that dialog's main-looper handler, so the resulting UI work runs on the main thread. The
 * auth-finished result goes through at most once, guarded by the dialog's shared authFinished
 * flag.
 */
package com.jaldavan.user;

import android.util.Log;

import com.jaldavan.common.media.MultiActionRunnable;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

public final class WechatAuthListener implements OAuthListener {
    public final WechatQrLoginDialog dialog;

    public WechatAuthListener(WechatQrLoginDialog wechatQrLoginDialog) {
        this.dialog = wechatQrLoginDialog;
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onAuthFinish(OAuthErrCode errCode, String authCode) {
        WechatQrLoginDialog wechatQrLoginDialog = this.dialog;
        // compareAndSet lets only the first call through; any later finish callback is dropped
        // without logging.
        if (wechatQrLoginDialog.authFinished.compareAndSet(false, true)) {
            // Logs only whether authCode is null, never its value.
            Log.e("WechatQrLogin", "onAuthFinish errCode=" + errCode + " authCode=" + (authCode == null ? "null" : "non-empty"));
            wechatQrLoginDialog.handler.post(new MultiActionRunnable(7, this, authCode));
        }
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onAuthGotQrcode(String imagePath, byte[] imageData) {
        // Hands imageData to action 8 of MultiActionRunnable, which runs on the main thread.
        this.dialog.handler.post(new MultiActionRunnable(8, this, imageData));
    }

    @Override // com.tencent.mm.opensdk.diffdev.OAuthListener
    public final void onQrcodeScanned() {
        this.dialog.handler.post(new QrLoginTask(1, this));
    }
}
