/*
 * Handles editor actions from the comment field: actions 6 (IME_ACTION_DONE) and 66 check the text
 * length, action 4 just closes the dialog, and any other action is passed on unhandled.
 */
package app.comment2;

import android.view.KeyEvent;
import android.widget.TextView;

import util.AppUtils;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final CommentInputDialog dialog;

    public EditorActionListener(CommentInputDialog commentInputDialog) {
        this.dialog = commentInputDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i != 6 && i != 66) {
            if (i != 4) {
                return false;
            }
            this.dialog.dismiss();
            return false;
        }
        // This check counts untrimmed text, so 101 characters including spaces is rejected and the
        // dialog stays open.
        if (this.dialog.inputField.getText().length() > this.dialog.maxLength) {
            AppUtils.showToast(this.dialog.context, "超过最大字数限制");
            return true;
        }
        // Valid text only hides the keyboard and dismisses the dialog; nothing is posted on this
        // path.
        if (this.dialog.inputField.getText().length() > 0) {
            this.dialog.inputMethodManager.hideSoftInputFromWindow(this.dialog.inputField.getWindowToken(), 0);
            this.dialog.dismiss();
            return true;
        }
        AppUtils.showToast(this.dialog.context, "请输入文字");
        return true;
    }
}
