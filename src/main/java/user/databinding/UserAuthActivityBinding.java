package user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the identity check screen: back, the name and identity number inputs, the agreement
 * box and its text, and submit. It binds no variable. CheckBoxFormBinding binds it from user_auth.
 */
public abstract class UserAuthActivityBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final EditText nameInput;
    public final EditText identityInput;
    public final CheckBox agreementCheckBox;
    public final TextView agreementText;
    public final Button submitButton;

    public UserAuthActivityBinding(DataBindingComponent bindingComponent, View root, ImageView backButton,
            EditText nameInput, EditText identityInput, CheckBox agreementCheckBox, TextView agreementText,
            Button submitButton) {
        super((Object) bindingComponent, root, 0);
        this.backButton = backButton;
        this.nameInput = nameInput;
        this.identityInput = identityInput;
        this.agreementCheckBox = agreementCheckBox;
        this.agreementText = agreementText;
        this.submitButton = submitButton;
    }
}
