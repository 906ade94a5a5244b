/*
 * Click listener that dismisses the AnimatedDialog it was built with whenever the view it is
 * attached to is clicked.
 */
package app.main.callbacks;

import android.view.View;

import dialog.AnimatedDialog;

public final class DialogDismissListener implements View.OnClickListener {

    public final AnimatedDialog dialog;

    public DialogDismissListener(AnimatedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
