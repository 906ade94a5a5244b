/*
 * Shows a SquareCard's image and title. setVariable with id 17 stores the card, sets bit 0 and
 * requests a rebind, and invalidateAll sets bit 1. executeBindings takes and clears the flags
 * under the lock. When either bit is set, it loads the image through Helpers.loadRoundedImage and
 * sets the title text.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.discover.bean.SquareCard;

import app.util7.Helpers;

public final class SquareCardBindingImpl extends SquareCardBaseBinding {
	
	/**
	 * Zero until a card is set or invalidateAll runs, since the constructor does not invalidate.
	 */
	public long dirtyFlags;
	
	public SquareCardBindingImpl(DataBindingComponent component, View view, ImageView coverView, CommonCustomTextView titleView) {
		super(component, view, coverView, titleView);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String title = null;
		String image = null;
		SquareCard card = this.card;
		// The getters are only called for a non-null card. With no card both locals stay null and
		// are still passed to the two setters.
		if ((dirtyFlags & 0x3L) != 0L && card != null) {
			title = card.getTitle();
			image = card.getImage();
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			Helpers.loadRoundedImage(this.coverView, image);
			TextViewBindingAdapter.setText(this.titleView, title);
		}
	}
	
	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			return (this.dirtyFlags != 0L) ? true : false;
		}
	}
	
	@Override
	public final void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		if (17 == variableId) {
			// A value of another type throws ClassCastException from this cast.
			this.card = (SquareCard) variable;
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			notifyPropertyChanged(17);
			super.requestRebind();
			return true;
		}
		return false;
	}
}
