/*
 * Reacts to edits in several text fields: for the search box it drives suggestions and which views
 * show, and for the other screens it updates a typed-character counter after each change.
 * onTextChanged does work only for kind 0, afterTextChanged for every other kind, and
 * beforeTextChanged does nothing.
 */
package app.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import app.comment2.CommentInputDialog;
import app.search.databinding.SearchActivityBinding;
import com.jaldavan.search.SearchActivity;
import com.jaldavan.user.ui.FeedbackActivity;
import com.jaldavan.user.ui.JubaoActivity;
import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * One watcher is shared by several screens, and kind selects the target: 0 search activity, 2
 * feedback, 3 JubaoActivity, 4 comment dialog, anything else verification-code view. target must
 * match kind or the casts fail.
 */
public final class InputTextWatcher implements TextWatcher {
    /**
     * Held as KeyEvent.Callback, which activities, dialogs and views all implement, so each
     * possible target fits here and the real type is cast per kind.
     */
    public final KeyEvent.Callback target;
    public final int kind;

    public InputTextWatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only kind 0 reacts here; any other kind falls through the switch and does nothing.
        switch (kind) {
            case 0:
                boolean empty = TextUtils.isEmpty(s);
                SearchActivity activity = (SearchActivity) target;

                if (!empty) {
                    // searchPending is set by SearchResultListener just before a history word is
                    // searched, so the first non-empty change after that only clears the flag,
                    // with no suggestion request and no view switch.
                    if (activity.searchPending) {
                        activity.searchPending = false;
                        return;
                    } else {
                        String keyword = s.toString();
                        // The typed text is stored on the suggestion adapter before suggestions
                        // are requested; then the clear button shows and the history and result
                        // views hide.
                        activity.suggestAdapter.payload = keyword;
                        ((SearchViewModel) activity.viewModel).loadSuggestions(keyword);
                        ((SearchActivityBinding) activity.binding).clearButton.setVisibility(View.VISIBLE);
                        activity.hideHistoryViews();
                        ((SearchActivityBinding) activity.binding).refreshLayout.setVisibility(View.GONE);
                        return;
                    }
                } else {
                    // An empty box, including one emptied by the clear button, hides the clear
                    // button and hands the layout back to resetViews.
                    int initialPosition = SearchActivity.initialPosition;
                    ((SearchActivityBinding) activity.binding).clearButton.setVisibility(View.GONE);
                    activity.resetViews();
                    return;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int kind = this.kind;
    }

    private final void noopBeforeHook(CharSequence s, int start, int count, int after) {
    }

    private final void layoutBeforeChanged(CharSequence s, int start, int before, int count) {
    }

    private final void layoutOnChanged(CharSequence s, int start, int before, int count) {
    }

    private final void feedbackBeforeChanged(CharSequence s, int start, int before, int count) {
    }

    private final void feedbackOnChanged(CharSequence s, int start, int before, int count) {
    }

    private final void reportBeforeChanged(CharSequence s, int start, int before, int count) {
    }

    private final void reportOnChanged(CharSequence s, int start, int before, int count) {
    }

    private final void dialogBeforeChanged(CharSequence s, int start, int before, int count) {
    }

    private final void dialogOnChanged(CharSequence s, int start, int before, int count) {
    }

    private final void codeBeforeChanged(CharSequence s, int start, int before, int count) {
    }

    private final void codeOnChanged(CharSequence s, int start, int before, int count) {
    }

    private final void handleEditable(Editable s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        int kind = this.kind;

        // Each counter shows the current length over a limit; for example, 12 typed characters
        // give "12/500" for feedback and "12/200" for kind 3.
        switch (kind) {
            case 0:
                return;
            case 2:
                FeedbackActivity activity = (FeedbackActivity) target;
                StringBuilder stringBuilder0 = new StringBuilder();
                int length = s.length();
                String counterText = stringBuilder0.append(length).append("/500").toString();
                activity.binding.setContact(counterText);
                return;
            case 3:
                StringBuilder stringBuilder = new StringBuilder();
                int length1 = s.toString().length();
                String text = stringBuilder.append(length1).append("/200").toString();
                ((JubaoActivity) target).countText.setText(text);
                return;
            case 4:
                CommentInputDialog dialog = (CommentInputDialog) target;
                StringBuilder stringBuilder2 = new StringBuilder();
                int length2 = s.length();
                // The limit comes from the dialog's maxLength, so a dialog with maxLength 100
                // holding 7 characters shows "7/100".
                String numberInk = stringBuilder2.append(length2).append("/").append(dialog.maxLength).toString();
                dialog.wordCountTextView.setText(numberInk);
                return;
            default:
                // Null or empty text is ignored, so an empty edit never reaches the code view.
                if (s != null && s.length() > 0) {
                    VerificationCodeInputView codeView = (VerificationCodeInputView) target;
                    codeView.h.setText("");
                    VerificationCodeInputView.c(codeView, s.toString());
                }
                return;
        }
    }
}
