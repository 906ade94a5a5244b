/*
 * Declares the abstract binding for a layout with a single title text view and a
 * SingleTitleViewModel that a subclass applies through setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;

public abstract class SingleTitleBinding extends ViewDataBinding {

    public final TextView titleView;

    public SingleTitleViewModel viewModel;

    public abstract void setViewModel(SingleTitleViewModel viewModel);

    public SingleTitleBinding(DataBindingComponent bindingComponent, View v, TextView titleView) {
        // Zero observable fields are registered, so the title is read only during a rebind.
        super((Object) bindingComponent, v, 0);
        this.titleView = titleView;
    }
}
