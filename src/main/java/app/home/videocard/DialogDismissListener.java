/*
 * Cancel-button listener wired by GridDialogCallback; a click reaches the callback's dialog field
 * and then calls the static BaseDialogFragment.d().
 */
package app.home.videocard;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final GridDialogCallback viewClickCallback;

    public DialogDismissListener(GridDialogCallback viewClickCallback2) {
        this.viewClickCallback = viewClickCallback2;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.viewClickCallback.dialog.getClass();
        BaseDialogFragment.d();
    }
}
