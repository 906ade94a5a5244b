/*
 * Fills a card's cover image, title and description from a BriefCardViewModel held in the
 * inherited viewModel field. setVariable with id 17 stores the model and sets bit 0, and
 * invalidateAll sets bit 1; both then request a rebind. executeBindings copies the three strings
 * only when one of those bits is set. It then loads the cover through Helpers.loadRoundedImage and
 * sets both texts.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.home.discover.bean.viewmodel.BriefCardViewModel;

import app.databinding.ThemesBaseBinding;
import app.util7.Helpers;

public final class BriefCardBinding extends ThemesBaseBinding {
	
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * Zero until setVariable or invalidateAll sets a bit, since the constructor does not
	 * invalidate.
	 */
	public long dirtyFlags;
	
	public BriefCardBinding(DataBindingComponent component, View view, ImageView coverImage, TextView descriptionText, TextView titleText) {
		super(component, view, coverImage, descriptionText, titleText);
	}
	
	static {
		viewIndexMap.put(2131362081, 4);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are read and zeroed under one lock, so a bit set during this pass stays
			// for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String coverUrl = null;
		String title = null;
		String description = null;
		BriefCardViewModel viewModel = (BriefCardViewModel) this.viewModel;
		// With a null model the three locals stay null, and they are still passed to the image
		// loader and the text setters when a bit is set.
		if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
			coverUrl = viewModel.coverUrl;
			title = viewModel.title;
			description = viewModel.description;
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			Helpers.loadRoundedImage((ImageView) this.coverImage, coverUrl);
			TextViewBindingAdapter.setText(this.descriptionText, description);
			TextViewBindingAdapter.setText(this.titleText, title);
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
			this.viewModel = (BriefCardViewModel) variable;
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
