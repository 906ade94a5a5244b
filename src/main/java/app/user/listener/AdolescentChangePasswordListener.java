/*
 * Switches AdolescentModelPasswrodActivity into password-change mode. It reads the saved password
 * from the "settings" preferences, hides the setup layout, shows the change button, clears the
 * input and retitles the screen. It then hands the saved password to a TypedHandler that receives
 * the typed input.
 */
package app.user.listener;

import android.view.View;

import app.media.AppConfig;
import app.media.bridge.TypedHandler;
import app.util5.AppUtils;
import com.jaldavan.user.ui.AdolescentModelPasswrodActivity;

public final class AdolescentChangePasswordListener implements View.OnClickListener{

    public final AdolescentModelPasswrodActivity activity;

    public AdolescentChangePasswordListener(AdolescentModelPasswrodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The returned instance is discarded, and the call is made before AppConfig.application is
        // read on the next line.
        AppConfig.getInstance();
        // When no password has been saved, the default "" is what TypedHandler receives.
        String password = (String) AppUtils.getPreference(AppConfig.application, "settings", "AdolescentModelPassword",
                "");
        activity.binding.setupLayout.setVisibility(View.GONE);
        activity.binding.changeButton.setVisibility(View.VISIBLE);
        activity.binding.passwordInput.clear();
        activity.binding.titleView.setText("修改密码");
        activity.binding.hintView.setText("请输入原密码");
        activity.binding.passwordInput.setOnInputListener(new TypedHandler(12, activity, password));
        activity.binding.changeButton.setOnClickListener(new AdolescentUserAuthOpenListener(activity));
    }

}
