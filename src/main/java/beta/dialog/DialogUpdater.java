/*
 * Runnable that does one of two jobs, chosen by the constructor used. State 0 applies button texts
 * and click actions to a BetaDialogFragment and makes those buttons visible. State 1 reports a
 * download error to every listener on a CallbackHolder's manager. The two listener fields are
 * stored untyped and reused: in state 1 they hold the DownloadItem and the ErrorCode, and run
 * casts them back according to state.
 */
package beta.dialog;

import android.view.View;

import com.aliyun.player.bean.ErrorCode;

import java.util.ArrayList;

import ui.ClickAction;
import download.CallbackHolder;
import download.DownloadItem;
import download.DownloadListener;

public final class DialogUpdater implements Runnable {
    // 0: 更新弹框按钮, 1: 通知下载监听器
    public final int state;
    public final String leftText;
    public final String rightText;
    public final Object target;
    public final Object leftListener;

    public final Object rightListener;

    public DialogUpdater(BetaDialogFragment betaDialogFragment, String leftText, ClickAction leftListener, String rightText, ClickAction rightListener){
        this.state=0;
        this.target=betaDialogFragment;
        this.leftText=leftText;
        this.leftListener=leftListener;
        this.rightText=rightText;
        this.rightListener=rightListener;
    }
    /**
     * 回调
     * @param holder 回调的对象
     */
    public DialogUpdater(CallbackHolder holder,DownloadItem progressStatus,ErrorCode msg,String leftText, String rightText){
        this.state=1;
        this.target=holder;
        this.leftText=leftText;
        this.rightText=rightText;
        this.leftListener=progressStatus;
        this.rightListener=msg;
    }
    @Override
    public final void run() {
        // Any state other than 0 takes the listener branch.
        switch (state) {
            case 0:
                BetaDialogFragment betaDialogFragment = (BetaDialogFragment)target;
        // Once onDestroyView has nulled the buttons there is nothing to update, so the run is
        // dropped.
        if (betaDialogFragment.cancelButton == null || betaDialogFragment.confirmButton == null) {
            return;
        }

        // A null text leaves that button hidden, as onCreateView left it.
        if (leftText != null) {
            betaDialogFragment.cancelButton.setVisibility(View.VISIBLE);
            // For type 2 the cancel button is the drawn close icon, so it only becomes visible and
            // clickable, with no text and no pre-draw listener.
            if (betaDialogFragment.dialogType != 2) {
                betaDialogFragment.cancelButton.setText(leftText);
                betaDialogFragment.cancelButton.getViewTreeObserver().addOnPreDrawListener(
                        new PreDrawListener(2, betaDialogFragment.dialogType, betaDialogFragment.cancelButton, 1));
            }
            betaDialogFragment.cancelButton.setOnClickListener((ClickAction) leftListener);
        }
        if (rightText != null) {
            betaDialogFragment.confirmButton.setVisibility(View.VISIBLE);
            betaDialogFragment.confirmButton.setText(rightText);
            betaDialogFragment.confirmButton.setOnClickListener((ClickAction) rightListener);
            betaDialogFragment.confirmButton.getViewTreeObserver().addOnPreDrawListener(
                    new PreDrawListener(2, betaDialogFragment.dialogType, betaDialogFragment.confirmButton, 1));
            // Confirm takes focus again once it is visible.
            betaDialogFragment.confirmButton.requestFocus();
        }
        break;
            default:
                ArrayList listeners = ((CallbackHolder)target).manager.listeners;
                // The size is read once before the loop, and each listener receives the same item,
                // error code and both strings.
                int size = listeners.size();
                int i = 0;
                while (i < size) {
                    Object listener = listeners.get(i);
                    i++;
                    ((DownloadListener) listener).onError((DownloadItem)leftListener, (ErrorCode)rightListener, leftText, rightText);
                }
                break;
        }
    }

}
