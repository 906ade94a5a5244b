/*
 * Bottom-anchored comment input dialog: the constructor inflates the layout, focuses the EditText
 * and attaches helpers that share its fields: the send button's click listener, an editor-action
 * listener, a layout listener and a Back-key listener. The helpers read inputField, maxLength,
 * context and inputMethodManager, and they call dismiss. keyboardHeight is shared with the layout
 * listener, which dismisses once the keyboard goes away after having been shown; dismiss resets it
 * to 0 so a later layout pass does not dismiss again. presenterHolder must be set before the send
 * button is clicked with text, since the click listener dereferences it, while dismiss tolerates
 * null.
 */
package app.comment2;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.databinding3.AbstractRefreshBinding;
import app.player.CommentFragment;
import app.runner.ReplyDialogCallback;
import app.search.InputTextWatcher;

public final class CommentInputDialog extends AppCompatDialog {
    public final Context context;
    public final EditText inputField;
    public final InputMethodManager inputMethodManager;
    /**
     * Last keyboard overlap in pixels measured by LayoutChangeListener; 0 means none has been seen
     * since the last dismiss.
     */
    public int keyboardHeight;
    public final int maxLength;
    public ReplyDialogCallback presenterHolder;
    public final TextView wordCountTextView;

    public CommentInputDialog(Context context) {
        super(context, R.style.CommentInputDialog);
        this.keyboardHeight = 0;
        this.maxLength = 100;
        this.context = context;
        // The content must be set before the findViewById calls below, which look up views inside
        // this layout.
        setContentView(R.layout.move_to);
        this.inputField = (EditText) findViewById(R.id.moveToFolder);
        this.wordCountTextView = (TextView) findViewById(R.id.tv_post_comment_counts);
        View rootLayout = (LinearLayout) findViewById(R.id.discussionImgRecy);
        EditText editText = this.inputField;
        editText.requestFocus();
        editText.addTextChangedListener(new InputTextWatcher(this, 4));
        this.inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        ((ImageView) findViewById(R.id.editTextPassword)).setOnClickListener(new SendCommentClickListener(this));
        this.inputField.setOnEditorActionListener(new EditorActionListener(this));
        this.inputField.setOnKeyListener(new KeyLogListener());
        rootLayout.addOnLayoutChangeListener(new LayoutChangeListener(this));
        setOnKeyListener(new DismissKeyListener(this));
        // Gravity 80 is Gravity.BOTTOM; with width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT)
        // the dialog spans the screen width along the bottom edge.
        getWindow().setGravity(80);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -2;
        getWindow().setAttributes(attributes);
        setCancelable(true);
        // Mode 4 is SOFT_INPUT_STATE_VISIBLE, so the keyboard opens for the field that already
        // requested focus.
        getWindow().setSoftInputMode(4);
    }

    @Override // androidx.appcompat.app.AppCompatDialog, android.app.Dialog
    public final void dismiss() {
        super.dismiss();
        this.keyboardHeight = 0;
        ReplyDialogCallback replyDialogCallback = this.presenterHolder;
        if (replyDialogCallback != null) {
            CommentFragment commentFragment = (CommentFragment) replyDialogCallback.fragment;
            // Scrolls the list back by the fragment's stored scrollTop; for example, scrollTop 300
            // gives smoothScrollBy(0, -300), and any exception is only printed.
            int offset = -commentFragment.scrollTop;
            try {
                ((AbstractRefreshBinding) commentFragment.binding).recyclerView.smoothScrollBy(0, offset);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
