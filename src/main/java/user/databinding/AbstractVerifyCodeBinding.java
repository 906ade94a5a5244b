/*
 * Holds the title, submit button, code input and countdown views of a verification code layout.
 * Unlike the other bindings here it has no view-model variable, so VerifyCodeBinding's setVariable
 * binds nothing.
 */
package user.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.ShapeTextView;

public abstract class AbstractVerifyCodeBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleView;
    @NonNull
    public final ShapeTextView submitButton;
    @NonNull
    public final EditText codeInput;

    @NonNull
    public final CountDownTextView countDownView;

    public AbstractVerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull TextView titleView, @NonNull ShapeTextView submitButton, @NonNull EditText codeInput, @NonNull CountDownTextView countDownView) {
        // The 0 means no observable fields are watched, leaving nothing for onFieldChange to react
        // to.
        super((Object) bindingComponent, contentView, 0);
        this.titleView = titleView;
        this.submitButton = submitButton;
        this.codeInput = codeInput;
        this.countDownView = countDownView;
    }
}
