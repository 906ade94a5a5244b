/*
 * Binds an AdFreeViewModel's title and subtitle strings to two text views of an inflated layout.
 * The public constructor maps the layout's views into a seven-slot array, and the private one
 * keeps the views it needs and calls invalidateAll. setViewModel, also reached through setVariable
 * with id 17, sets a dirty bit and requests a rebind. executeBindings later reads and clears those
 * bits under the instance lock, and writes both texts when either bit is set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.home.nominate.bean.viewmodel.AdFreeViewModel;

public final class AdFreeTextBinding extends AdFreeBinding {
	
	/**
	 * Maps view ids to slots in the array built by mapBindings; it is filled once in the static
	 * block below.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * Bit 0 marks a newly set view model and bit 1 a full invalidation, and the field is guarded
	 * by this object's lock. The -1 start is replaced by 2 when the constructor calls
	 * invalidateAll.
	 */
	public long dirtyFlags = -1L;
	
	public final TextView subtitleView;
	
	public AdFreeTextBinding(View view, DataBindingComponent component) {
		this(view, component, ViewDataBinding.mapBindings(component, view, 7, null, viewIndexMap));
	}
	
	// Takes the views mapped once by the public constructor.
	private AdFreeTextBinding(View view, DataBindingComponent component, Object[] bindings) {
		super(component, view, (TextView) bindings[6], (TextView) bindings[1]);
		((LinearLayout) bindings[0]).setTag(null);
		this.subtitleView = (TextView) bindings[2];
		// Tags on the mapped views are cleared after mapping, and setRootTag then links the root
		// view to this binding.
		this.subtitleView.setTag(null);
		this.titleView.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	static {
		viewIndexMap.put(2131362837, 3);
		viewIndexMap.put(2131362759, 4);
		viewIndexMap.put(2131363105, 5);
		viewIndexMap.put(2131361909, 6);
	}
	
	@Override
	public final void setViewModel(AdFreeViewModel variable) {
		// The model is stored before bit 0 is set, so the rebind that follows reads the new value.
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
		synchronized (this) {
			// The flags are read and zeroed together under the lock, so a bit set by another
			// thread during this pass is kept for the next pass rather than lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String title = null;
		String subTitle = null;
		AdFreeViewModel viewModel = this.viewModel;
		// Mask 0x3 covers both bits. After invalidateAll alone the flags are 2, and 2 & 3 = 2, so
		// the texts are written. With a null model both strings stay null and null is passed to
		// the setters.
		if ((dirtyFlags & 0x3L) != 0L && viewModel != null) {
			title = viewModel.title;
			subTitle = viewModel.subTitle;
		}
		if ((dirtyFlags & 0x3L) != 0L) {
			TextViewBindingAdapter.setText(this.subtitleView, subTitle);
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
			setViewModel((AdFreeViewModel) variable);
			return true;
		}
		return false;
	}
}
