/*
 * Declares the abstract binding for a header that has a title text view and an action title text
 * view, filled from a TitleViewModel that a subclass applies through setViewModel.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;

public abstract class TitleBinding extends ViewDataBinding {

    public final TextView actionTitleView;
    public final TextView titleView;

    public TitleViewModel viewModel;

    public abstract void setViewModel(TitleViewModel viewModel);

    public TitleBinding(DataBindingComponent bindingComponent, View v, TextView actionTitleView, TextView titleView) {
        // Zero observable fields are registered, so model fields are read only when a rebind runs.
        super((Object) bindingComponent, v, 0);
        this.actionTitleView = actionTitleView;
        this.titleView = titleView;
    }
}
