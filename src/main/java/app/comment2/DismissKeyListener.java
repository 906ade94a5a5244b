/*
 * Closes the comment dialog on a Back key event (keycode 4) that is not an auto-repeat; returning
 * false leaves the event to the dialog's normal key handling.
 */
package app.comment2;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {
    public final CommentInputDialog dialog;

    public DismissKeyListener(CommentInputDialog commentInputDialog) {
        this.dialog = commentInputDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        if (i != 4 || keyEvent.getRepeatCount() != 0) {
            return false;
        }
        this.dialog.dismiss();
        return false;
    }
}
