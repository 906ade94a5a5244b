/*
 * Abstract base for a dialog with cancel and confirm buttons and a title text. It holds the three
 * views as final fields, so subclasses only manage the binding state.
 */
package user.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TwoButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;

    public TwoButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Button cancelButton, Button confirmButton, TextView titleText
    ) {
        // No observable local fields are tracked.
        super((Object) bindingComponent, root, 0
        );
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
    }

}
