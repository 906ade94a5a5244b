/*
 * Closes the bottom sheet held in the holder's secondary field. The cast requires that field to be
 * a BottomDialogFragment, and dismissal goes through the static BaseDialogFragment.dismissDialog.
 */
package app.album.adapter;

import android.view.View;

import app.common.DataHolder;

import com.pedaily.yc.ycdialoglib.fragment.BaseDialogFragment;
import com.pedaily.yc.ycdialoglib.fragment.BottomDialogFragment;

public final class DialogCloseListener implements View.OnClickListener {
    public final DataHolder dialogRef;

    public DialogCloseListener(DataHolder dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View v) {
        ((BottomDialogFragment) dialogRef.secondary).getClass();
        BaseDialogFragment.dismissDialog();
    }
}
