/*
 * Fills the cover image and title of a video card from a VideoCardViewModel; the info, time and
 * custom text views held by VideoCardBinding are not written here. setViewModel, also reached
 * through setVariable with id 17, stores the model, sets bit 0, announces property 17 and requests
 * a rebind. invalidateAll sets bit 1. executeBindings applies both values when either bit is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.views.CommonCustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util7.Helpers;

public final class VideoCardCoverBinding extends VideoCardBinding {
	
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * Starts at 0 because the constructor does not invalidate, so no pass is pending until a model
	 * is set or invalidateAll runs.
	 */
	public long dirtyFlags;
	
	public VideoCardCoverBinding(DataBindingComponent component, View view, RelativeLayout root, RoundedImageView coverImage, TextView infoView, TextView timeView, CommonCustomTextView customTextView, TextView titleView) {
		super(component, view, root, coverImage, infoView, timeView, customTextView, titleView);
	}
	
	static {
		viewIndexMap.put(2131363346, 3);
		viewIndexMap.put(2131363308, 4);
		viewIndexMap.put(2131363342, 5);
	}
	
	@Override
	public final void setViewModel(VideoCardViewModel variable) {
		this.viewModel = variable;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(17);
		super.requestRebind();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		// Reading and zeroing together under the lock keeps any bit set during the pass for the
		// next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String coverUrl = null;
		String title = null;
		VideoCardViewModel viewModel = this.viewModel;
		// For example, after invalidateAll alone the flags are 2, and 2 & 3 = 2, so a non-null
		// model's cover URL and title are read and applied. A null model sends null to both.
		if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
			coverUrl = viewModel.coverUrl;
			title = viewModel.title;
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			Helpers.loadRoundedImage(this.coverImage, coverUrl);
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
			setViewModel((VideoCardViewModel) variable);
			return true;
		}
		return false;
	}
}
