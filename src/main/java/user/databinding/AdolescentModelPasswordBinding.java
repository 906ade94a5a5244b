package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * The adolescent-mode password page: back, title and hint, the 4-digit input, the verify tip with
 * its "forgot password" link, and the verify, change-password and confirm-change buttons. It
 * binds no variable.
 */
public class AdolescentModelPasswordBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView hintView;
    public final VerificationCodeInputView passwordInput;
    public final TextView verifyTip;
    public final TextView forgetPasswordView;
    /** Holds the verify and change-password buttons; hidden while changing the password. */
    public final LinearLayout setupLayout;
    public final TextView authButton;
    public final TextView changePasswordButton;
    public final TextView changeButton;

    public AdolescentModelPasswordBinding(DataBindingComponent bindingComponent, View root, ImageView backButton,
            TextView titleView, TextView hintView, VerificationCodeInputView passwordInput, TextView verifyTip,
            TextView forgetPasswordView, LinearLayout setupLayout, TextView authButton, TextView changePasswordButton,
            TextView changeButton) {
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.titleView = titleView;
        this.hintView = hintView;
        this.passwordInput = passwordInput;
        this.verifyTip = verifyTip;
        this.forgetPasswordView = forgetPasswordView;
        this.setupLayout = setupLayout;
        this.authButton = authButton;
        this.changePasswordButton = changePasswordButton;
        this.changeButton = changeButton;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
