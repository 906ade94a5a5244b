/*
 * Opens UserAuthActivity from AdolescentModelPasswrodActivity. AdolescentChangePasswordListener
 * attaches it to the change button when the screen switches into password-change mode, and the
 * current activity keeps running.
 */
package app.user.listener;

import android.content.Intent;
import android.view.View;

import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;
import com.jaldavan.user.ui.UserAuthActivity;

public final class AdolescentUserAuthOpenListener implements View.OnClickListener {
    public final AdolescentModelPasswrodActivity activity;

    public AdolescentUserAuthOpenListener(AdolescentModelPasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserAuthActivity.class));
    }
}
