/*
 * Binds a panel whose view model is kept in the inherited holderView field, and accepts only
 * variable id 17. setVariable stores the model, sets bit 0 of the dirty flags, announces property
 * 17 and requests a rebind. invalidateAll sets bit 1 instead. executeBindings takes and clears the
 * flags under the instance lock.
 */
package app.databinding4;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.home.nominate.bean.viewmodel.BannerCardViewModel;

import java.util.ArrayList;

import app.databinding3.AbstractPanelBinding;

public final class BannerCardBinding extends AbstractPanelBinding {
	
	/**
	 * Starts at 0 because the constructor does not call invalidateAll, so nothing is pending until
	 * setVariable or invalidateAll runs.
	 */
	public long dirtyFlags;
	
	public BannerCardBinding(DataBindingComponent component, View view, View variable, boolean bool) {
		super(component, view, variable, bool);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// The flags are snapshotted and cleared under the lock, so a bit set by another thread
			// during this pass survives for the next one.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BannerCardViewModel bannerCardViewModel = (BannerCardViewModel) this.holderView;
		if ((dirtyFlags & 0x3L) != 0L) {
			ArrayList<String> bannerItems = new ArrayList<>();
			bannerItems.add("http://img.kaiyanapp.com/b5b00c67dfc759a02c8b457e104b3ec6.png?imageMogr2/quality/60/format/jpg");
			bannerItems.add("http://img.kaiyanapp.com/b5b00c67dfc759a02c8b457e104b3ec6.png?imageMogr2/quality/60/format/jpg");
			bannerItems.add("http://img.kaiyanapp.com/1eaf8827688ea3b910b7b6b6cb192a5f.png?imageMogr2/quality/60/format/jpg");
			bannerItems.add("http://img.kaiyanapp.com/1eaf8827688ea3b910b7b6b6cb192a5f.png?imageMogr2/quality/60/format/jpg");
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
		// Returns false for every field change, so only setVariable and invalidateAll schedule
		// work.
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Any other id is reported as not handled by returning false.
		if (17 == variableId) {
			this.holderView = (BannerCardViewModel) variable;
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
