/*
 * Abstract binding that exposes a LinearLayout and a RadioGroup as final fields set once by the
 * constructor.
 */
package app.databinding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRadioBinding extends ViewDataBinding {
    public final LinearLayout linearLayout;
    public final RadioGroup radioGroup;

    public LinearRadioBinding(DataBindingComponent bindingComponent, View root, LinearLayout linearLayout, RadioGroup radioGroup) {
        // Passes 0 as the local field count, so the base tracks no observable fields for this
        // binding.
        super((Object)bindingComponent, root, 0);
        this.linearLayout = linearLayout;
        this.radioGroup = radioGroup;
    }
}
