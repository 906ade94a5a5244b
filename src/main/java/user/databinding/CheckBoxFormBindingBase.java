package user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The identity check screen's binding (user_auth) under the name that CheckBoxFormBinding extends:
 * close is the back button, the two inputs the name and the identity number, the check box and its
 * text the agreement, confirm the submit button.
 */
public abstract class CheckBoxFormBindingBase extends UserAuthActivityBinding {

    public CheckBoxFormBindingBase(DataBindingComponent bindingComponent, View root, ImageView closeView,
            Button confirmButton, CheckBox detailsCheckBox, EditText detailsInput, EditText detailsInputShow,
            TextView titleText) {
        super(bindingComponent, root, closeView, detailsInput, detailsInputShow, detailsCheckBox, titleText,
                confirmButton);
    }
}
