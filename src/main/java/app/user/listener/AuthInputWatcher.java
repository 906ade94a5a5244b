/*
 * Keeps the submit button of the identity-check form enabled only while the edited field and one
 * other field both hold text. One watcher is created per field, and the action code picks which
 * other field is checked, so the button tracks both inputs whichever one changes.
 */
package app.user.listener;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.jaldavan.user.ui.UserAuthActivity;

public final class AuthInputWatcher implements TextWatcher {
    /**
     * 0 pairs the edited text with the identity field; any other value pairs it with the name
     * field.
     */
    public final int action;
    public final UserAuthActivity activity;

    public AuthInputWatcher(UserAuthActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after every edit, so clearing either field disables the button at once.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 两个输入框都不为空时才可提交
        switch (action) {
            case 0: {
                boolean enabled = !TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.binding.identityInput.getText());
                activity.binding.submitButton.setEnabled(enabled);
                return;
            }
            default: {
                boolean enabled = !TextUtils.isEmpty(s) && !TextUtils.isEmpty(activity.binding.nameInput.getText());
                activity.binding.submitButton.setEnabled(enabled);
                return;
            }
        }
    }
}
