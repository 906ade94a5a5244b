/*
 * Holds two text views and an AdFreeViewModel reference for an inflated layout; the concrete
 * subclass implements setViewModel to store the model and schedule writing its strings into the
 * views.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;

public abstract class AdFreeBinding extends ViewDataBinding {
	public final TextView badgeView;
	public final TextView titleView;
	public AdFreeViewModel viewModel;
	
	public AdFreeBinding(DataBindingComponent component, View view, TextView badgeView, TextView titleView) {
		super((Object) component, view, 0);
		this.badgeView = badgeView;
		this.titleView = titleView;
	}
	
	public abstract void setViewModel(AdFreeViewModel adFreeViewModel);
}
