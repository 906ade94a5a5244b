package user.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wynsbin.vciv.VerificationCodeInputView;

/**
 * Base for the dialog that asks for a texted verification code: close, titles, hint and help
 * texts, "no code received" and the code input. It binds no variable.
 */
public abstract class VerificationCodeInputBindingBase extends ViewDataBinding {
    public final ImageView closeView;
    public final LinearLayout dialogContainerLayout;
    public final TextView dialogTitleText;
    public final TextView helpText;
    public final TextView hintText;
    public final TextView receiveNoCodeText;
    public final TextView title;
    public final VerificationCodeInputView verificationCodeInput;

    public VerificationCodeInputBindingBase(DataBindingComponent bindingComponent, View root, ImageView closeView,
            LinearLayout dialogContainerLayout, TextView dialogTitleText, TextView helpText, TextView hintText,
            TextView receiveNoCodeText, TextView title, VerificationCodeInputView verificationCodeInput) {
        super((Object) bindingComponent, root, 0);
        this.closeView = closeView;
        this.dialogContainerLayout = dialogContainerLayout;
        this.dialogTitleText = dialogTitleText;
        this.helpText = helpText;
        this.hintText = hintText;
        this.receiveNoCodeText = receiveNoCodeText;
        this.title = title;
        this.verificationCodeInput = verificationCodeInput;
    }
}
