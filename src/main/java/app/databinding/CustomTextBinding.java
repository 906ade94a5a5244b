/*
 * Abstract binding for a text card that keeps four views (title, cover image, content and date)
 * and a view-model slot, which MessageItemBinding fills in setVariable and reads in
 * executeBindings. Both constructors pass 0 as the observable-field count to ViewDataBinding,
 * because nothing here is observed for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.common.views.CommonCustomTextView;

public abstract class CustomTextBinding extends ViewDataBinding {

    /**
     * Written by a subclass's setVariable and cast back to that subclass's model type in
     * executeBindings; it stays null until a variable is set.
     */
    public BaseCustomViewModel viewModel;
    public final TextView contentText;
    public final ImageView coverView;
    public final TextView dateText;
    public final TextView titleView;

    /**
     * Takes the title as a plain TextView, so a subclass that casts titleView to
     * CommonCustomTextView must not be built through this constructor.
     */
    public CustomTextBinding(DataBindingComponent bindingComponent, View root, ImageView coverView, TextView contentText,
                             TextView dateText, TextView titleView) {

        super((Object) bindingComponent, root, 0);

        this.contentText = contentText;
        this.coverView = coverView;
        this.dateText = dateText;
        this.titleView = titleView;
    }

    /**
     * Same four fields in a different parameter order; the title arrives typed as
     * CommonCustomTextView, which MessageItemBinding relies on when it casts titleView back before
     * setting its text.
     */
    public CustomTextBinding(DataBindingComponent bindingComponent, View root, CommonCustomTextView titleView,
                             ImageView coverView, TextView contentText, TextView dateText) {

        super((Object) bindingComponent, root, 0);

        this.titleView = titleView;
        this.coverView = coverView;
        this.contentText = contentText;
        this.dateText = dateText;
    }
}
