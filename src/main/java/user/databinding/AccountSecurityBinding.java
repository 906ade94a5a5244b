package user.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The account security screen's binding as AccountSecurityActivity reads it: the real-name, phone
 * and password rows with the certification status and the bound phone. FeatureGridBindingImpl
 * builds it from user_account_security_layout.
 */
public abstract class AccountSecurityBinding extends ViewDataBinding {
    public final RelativeLayout realNameLayout;
    public final RelativeLayout phoneLayout;
    public final RelativeLayout passwordLayout;
    public final TextView statusView;
    public final TextView phoneView;

    protected AccountSecurityBinding(DataBindingComponent bindingComponent, View root, RelativeLayout realNameLayout,
            RelativeLayout phoneLayout, RelativeLayout passwordLayout, TextView statusView, TextView phoneView) {
        super((Object) bindingComponent, root, 0);
        this.realNameLayout = realNameLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.statusView = statusView;
        this.phoneView = phoneView;
    }
}
