/*
 * Click listener for the dialog's close image; each click calls the static BaseDialogFragment.d().
 */
package app.projectscreen;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class DialogCloseListener implements View.OnClickListener {
    public final ProjectDialogView dialog;

    public DialogCloseListener(ProjectDialogView dialogView) {
        dialog = dialogView;
    }

    @Override
    public void onClick(View v) {
        BaseDialogFragment.d();
    }
}
