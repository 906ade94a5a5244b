/*
 * Base binding that shows one title TextView and holds a VideoTextViewModel; VideoTextBinding
 * implements setViewModel to store the model and schedule a rebind.
 */
package app.databinding3;

import android.view.View;

public abstract class AbstractVideoTextBinding extends androidx.databinding.ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    // variables
    public com.jaldavan.player.bean.viewmodel.VideoTextViewModel viewModel;

    // constructor
    public AbstractVideoTextBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, android.widget.TextView titleView) {
        // With zero local fields, the view model's fields are read at bind time and are not
        // observed.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.jaldavan.player.bean.viewmodel.VideoTextViewModel viewModel);
}
