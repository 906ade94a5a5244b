/*
 * Abstract binding that holds a cover ImageView, a CommonCustomTextView title and the SquareCard
 * being shown; SquareCardBindingImpl reads the card and fills both views. The 0 passed to
 * ViewDataBinding registers no observed fields.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.discover.bean.SquareCard;

public abstract class SquareCardBaseBinding extends ViewDataBinding {
	public final ImageView coverView;
	public final CommonCustomTextView titleView;
	public SquareCard card;
	
	public SquareCardBaseBinding(DataBindingComponent component, View view, ImageView coverView, CommonCustomTextView titleView) {
		super((Object) component, view, 0);
		this.coverView = coverView;
		this.titleView = titleView;
	}
}
