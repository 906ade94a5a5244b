/*
 * Abstract binding whose only field is a RadioGroup, assigned once in the constructor.
 */
package app.databinding4;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioGroupBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;

    public RadioGroupBinding(DataBindingComponent bindingComponent, View root, RadioGroup radioGroup) {
        // A local field count of 0 means the base watches no observable fields.
        super((Object)bindingComponent, root, 0);
        this.radioGroup = radioGroup;
    }
}
