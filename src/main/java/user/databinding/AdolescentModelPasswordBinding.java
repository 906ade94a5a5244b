package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * The adolescent-mode password page (user_adolescent_mode_password), the base of the binding that
 * its mapper makes, VerificationCodeInputBinding: back, title and hint, the 4-digit input, the row
 * of the verify tip and the change-password button, and the "forgot password" link. The page's
 * code names two of its eight views twice: the verify tip is the tap to the identity check
 * (authButton), and the link is the change step's way there (changeButton).
 */
public abstract class AdolescentModelPasswordBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final TextView titleView;
    public final TextView hintView;
    public final VerificationCodeInputView passwordInput;
    public final TextView verifyTip;
    public final TextView forgetPasswordView;
    /** Holds the verify tip and the change-password button; hidden while changing the password. */
    public final LinearLayout setupLayout;
    public final TextView authButton;
    public final TextView changePasswordButton;
    public final TextView changeButton;

    public AdolescentModelPasswordBinding(DataBindingComponent bindingComponent, View root, ImageView backButton,
            LinearLayout setupLayout, TextView changePasswordButton, TextView verifyTip, TextView hintView,
            TextView forgetPasswordView, TextView titleView, VerificationCodeInputView passwordInput) {
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.titleView = titleView;
        this.hintView = hintView;
        this.passwordInput = passwordInput;
        this.verifyTip = verifyTip;
        this.forgetPasswordView = forgetPasswordView;
        this.setupLayout = setupLayout;
        this.authButton = verifyTip;
        this.changePasswordButton = changePasswordButton;
        this.changeButton = forgetPasswordView;
    }
}
