/*
 * Finishes the identity-check activity on click, closing that screen.
 */
package app.user.listener;

import android.view.View;

import com.jaldavan.user.ui.UserAuthActivity;

public final class UserAuthBackListener implements View.OnClickListener {
    public final UserAuthActivity activity;

    public UserAuthBackListener(UserAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
