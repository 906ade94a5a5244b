/*
 * Abstract binding for the login screen that keeps references to its views, from the phone and
 * password inputs and login buttons to the third-party and protocol areas, plus the bound
 * activity. A subclass supplies the views through the constructor and implements setActivity. The
 * views are final, while the activity field stays writable and is read back through a nullable
 * getter.
 */
package user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.user.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {

    public final ImageView logoImage;
    public final LinearLayout phoneLayout;
    public final ImageView clearPhoneIcon;
    public final Button sendCodeButton;
    public final EditText phoneInput;
    public final LinearLayout codeLayout;
    public final CountDownTextView countDownText;
    public final TextView agreementText;
    public final TextView forgetPasswordText;
    public final Button loginButton;
    public final EditText passwordInput;
    public final EditText accountInput;
    public final LinearLayout passwordLayout;
    public final FrameLayout loadingLayout;
    public final TextView registerText;
    public final View divider;
    public final FrameLayout thirdPartyLayout;
    public final TextView wechatText;
    public final View secondDivider;
    public final TextView qqText;
    public final TextView sinaText;
    public final LinearLayout thirdPartyContainer;
    public final FrameLayout protocolLayout;
    /**
     * Left null by the constructor, so callers of getActivity must handle null until it is
     * assigned.
     */
    public LoginActivity activity;

    /**
     * Each view argument is stored as given with no null check, so the subclass must pass views
     * that exist in the inflated layout.
     */
    public LoginBinding(DataBindingComponent _bindingComponent, View _root, ImageView logoImage, LinearLayout phoneLayout, ImageView clearPhoneIcon, Button sendCodeButton, EditText phoneInput, LinearLayout codeLayout, CountDownTextView countDownText, TextView agreementText, TextView forgetPasswordText, Button loginButton, EditText passwordInput, EditText accountInput, LinearLayout passwordLayout, FrameLayout loadingLayout, TextView registerText, View divider, FrameLayout thirdPartyLayout, TextView wechatText, View secondDivider, TextView qqText, TextView sinaText, LinearLayout thirdPartyContainer, FrameLayout protocolLayout) {
        // A local field count of 0 means no observable fields are tracked; the component is cast
        // to Object to match the base constructor's parameter.
        super((Object) _bindingComponent, _root, 0);
        this.logoImage = logoImage;
        this.phoneLayout = phoneLayout;
        this.clearPhoneIcon = clearPhoneIcon;
        this.sendCodeButton = sendCodeButton;
        this.phoneInput = phoneInput;
        this.codeLayout = codeLayout;
        this.countDownText = countDownText;
        this.agreementText = agreementText;
        this.forgetPasswordText = forgetPasswordText;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.accountInput = accountInput;
        this.passwordLayout = passwordLayout;
        this.loadingLayout = loadingLayout;
        this.registerText = registerText;
        this.divider = divider;
        this.thirdPartyLayout = thirdPartyLayout;
        this.wechatText = wechatText;
        this.secondDivider = secondDivider;
        this.qqText = qqText;
        this.sinaText = sinaText;
        this.thirdPartyContainer = thirdPartyContainer;
        this.protocolLayout = protocolLayout;
    }

    @Nullable
    public LoginActivity getActivity() {
        return activity;
    }

    /**
     * Left abstract, so storing the activity and any rebind are up to the subclass.
     */
    public abstract void setActivity(LoginActivity activity);
}
