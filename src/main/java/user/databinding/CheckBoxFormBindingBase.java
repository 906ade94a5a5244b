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
 * Base for the form dialog with a check box that opens a details field: close, title, the check
 * box, the details input (and its shown copy) and confirm. It binds no variable.
 */
public abstract class CheckBoxFormBindingBase extends ViewDataBinding {
    public final ImageView closeView;
    public final Button confirmButton;
    public final CheckBox detailsCheckBox;
    public final EditText detailsInput;
    public final EditText detailsInputShow;
    public final TextView titleText;

    public CheckBoxFormBindingBase(DataBindingComponent bindingComponent, View root, ImageView closeView,
            Button confirmButton, CheckBox detailsCheckBox, EditText detailsInput, EditText detailsInputShow,
            TextView titleText) {
        super((Object) bindingComponent, root, 0);
        this.closeView = closeView;
        this.confirmButton = confirmButton;
        this.detailsCheckBox = detailsCheckBox;
        this.detailsInput = detailsInput;
        this.detailsInputShow = detailsInputShow;
        this.titleText = titleText;
    }
}
