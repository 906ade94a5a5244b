package app.databinding4;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.views.CommonCustomTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class VideoCardBinding extends ViewDataBinding {
	/** The custom text again, under the name MultiCardProvider uses (which shows the duration). */
	public final TextView tvDuration;
	/** The time again, under the name MultiCardProvider uses. */
	public final TextView tvPublishTime;
	/** The info text again, under the name MultiCardProvider uses (which shows the play count). */
	public final TextView tvPlayCount;
	/** The root again, under the name MultiCardProvider uses (which takes taps on the card). */
	public final View layoutItem;
	public final RelativeLayout root;
	public final RoundedImageView coverImage;
	public final TextView infoView;
	public final TextView timeView;
	public final CommonCustomTextView customTextView;
	public final TextView titleView;
	/**
	 * Assigning this field directly schedules no rebind; go through setViewModel.
	 */
	public VideoCardViewModel viewModel;
	
	public VideoCardBinding(DataBindingComponent component, View view, RelativeLayout root, RoundedImageView coverImage, TextView infoView, TextView timeView, CommonCustomTextView customTextView, TextView titleView) {
		super((Object) component, view, 0);
		this.root = root;
		this.coverImage = coverImage;
		this.infoView = infoView;
		this.timeView = timeView;
		this.customTextView = customTextView;
		this.titleView = titleView;
		this.tvDuration = customTextView;
		this.tvPublishTime = timeView;
		this.tvPlayCount = infoView;
		this.layoutItem = root;
	}
	
	/**
	 * Must store the model and mark the binding dirty.
	 */
	public abstract void setViewModel(VideoCardViewModel videoCardViewModel);
}
