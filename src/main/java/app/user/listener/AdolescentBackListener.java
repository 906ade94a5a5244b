/*
 * Click listener that finishes the AdolescentModelPasswrodActivity it was created with, letting
 * one instance act as that screen's back action.
 */
package app.user.listener;

import android.view.View;

import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;

public final class AdolescentBackListener implements View.OnClickListener {

    public final AdolescentModelPasswrodActivity activity;

    public AdolescentBackListener(AdolescentModelPasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
