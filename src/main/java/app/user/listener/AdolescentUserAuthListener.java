/*
 * Click listener on AdolescentModelPasswrodActivity that opens UserAuthActivity. It behaves the
 * same as AdolescentUserAuthOpenListener and does not finish the current activity.
 */
package app.user.listener;

import android.content.Intent;
import android.view.View;

import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;
import com.jaldavan.user.ui.UserAuthActivity;

public final class AdolescentUserAuthListener implements View.OnClickListener {

    public final AdolescentModelPasswrodActivity activity;

    public AdolescentUserAuthListener(AdolescentModelPasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, UserAuthActivity.class));
    }
}
