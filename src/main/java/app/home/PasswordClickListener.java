/*
 * Every click routes to /user/adolescent_model_passwrod through AppHelpers.x, with no login check.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.AppHelpers;

public final class PasswordClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        AppHelpers.x("/user/adolescent_model_passwrod");
    }
}
