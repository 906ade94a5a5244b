/*
 * A click on the attached view passes the fixed path string /user/adolescent_model_passwrod to
 * AppHelpers.x.
 */
package com.jaldavan.user;

import android.view.View;

public final class AdolescentModelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        androidx.fragment.app.AppHelpers.x("/user/adolescent_model_passwrod");
    }
}
