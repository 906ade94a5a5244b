/*
 * Click listener that VideoGridInitializer attaches to the share dialog's cancel text; on click it
 * calls BaseDialogFragment.d().
 */
package app.click;

import android.view.View;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;

public final class DialogDismissListener implements View.OnClickListener {
    public final VideoGridInitializer owner;

    public DialogDismissListener(VideoGridInitializer owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialogFragment.getClass();
        BaseDialogFragment.d();
    }
}
