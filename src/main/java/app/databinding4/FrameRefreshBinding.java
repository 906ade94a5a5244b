/*
 * Binds a layout whose root is a FrameLayout holding a refresh layout and a recycler view, and
 * gives that root a top padding. The public constructor maps three view slots with mapBindings and
 * hands the recycler and refresh layout to DataBindingBase. It then invalidates at once, so the
 * padding pass is scheduled on creation. There is no bound variable: setVariable accepts every id
 * and keeps nothing.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DataBindingBase;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class FrameRefreshBinding extends DataBindingBase {
	
	/**
	 * Sends the refresh layout's id to slot 1 and the recycler's id to slot 2; slot 0 holds the
	 * FrameLayout.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * The -1 start is overwritten with 1 by the invalidateAll call in the constructor.
	 */
	public long dirtyFlags = -1L;
	
	public final FrameLayout frameLayout;
	
	static {
		viewIndexMap.put(2131362808, 1);
		viewIndexMap.put(2131362873, 2);
	}
	
	public FrameRefreshBinding(View view, DataBindingComponent component) {
		this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, viewIndexMap));
	}
	
	// Takes the views mapped once by the public constructor.
	private FrameRefreshBinding(View view, DataBindingComponent component, Object[] bindings) {
		super(view, component, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
		this.frameLayout = (FrameLayout) bindings[0];
		// The tag is cleared after mapping, and setRootTag then links the root view to this
		// binding.
		this.frameLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// Bit 0 is only set by invalidateAll, so the padding from DensityUtils.topPadding(85) is
		// reapplied only after a full invalidation.
		if ((dirtyFlags & 1L) != 0L)
			ViewBindingAdapter.setPaddingTop(this.frameLayout, DensityUtils.topPadding(85));
		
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
			this.dirtyFlags = 1L;
		}
		requestRebind();
	}
	
	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
