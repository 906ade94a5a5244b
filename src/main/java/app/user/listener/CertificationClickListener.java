/*
 * Routes clicks on CertificationActivity by the type fixed at construction. 0 opens
 * EnterpriseCertificationActivity, 1 finishes the activity, and every other value opens
 * VCertificationActivity.
 */
package app.user.listener;

import android.content.Intent;
import android.view.View;

import com.jaldavan.user.ui.CertificationActivity;
import com.jaldavan.user.ui.EnterpriseCertificationActivity;
import com.jaldavan.user.ui.VCertificationActivity;

public final class CertificationClickListener implements View.OnClickListener{

    /**
     * Any value other than 0 or 1, for example 2, falls to the default branch and opens
     * VCertificationActivity.
     */
    public final int type;
    public final CertificationActivity activity;

    public CertificationClickListener(CertificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type){
            case 0:
                activity.startActivity(new Intent(activity, EnterpriseCertificationActivity.class));
                break;
            case 1:
                activity.finish();
                break;
            default:
                activity.startActivity(new Intent(activity, VCertificationActivity.class));
                break;
        }

    }
}
