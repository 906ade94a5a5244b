/*
 * Binds a refresh list layout and gives its inner padding container a top padding. The public
 * constructor maps four view slots and passes the root, refresh layout and recycler to
 * RefreshListBinding. It keeps slot 1 as the padding container and invalidates, so the padding
 * pass is scheduled at creation. No variable is bound, and setVariable accepts every id without
 * storing it.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class PaddedRefreshListBinding extends RefreshListBinding {
	
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * The -1 start is replaced by 1 in the constructor's invalidateAll call.
	 */
	public long dirtyFlags = -1L;
	
	public final LinearLayout paddingContainer;
	
	static {
		viewIndexMap.put(2131362808, 2);
		viewIndexMap.put(2131362850, 3);
	}
	
	public PaddedRefreshListBinding(View view, DataBindingComponent component) {
		this(view, component, ViewDataBinding.mapBindings(component, view, 4, null, viewIndexMap));
	}
	
	// Takes the views mapped once by the public constructor.
	private PaddedRefreshListBinding(View view, DataBindingComponent component, Object[] bindings) {
		super(component, view, (LinearLayout) bindings[0], (SmartRefreshLayout) bindings[2], (RecyclerView) bindings[3]);
		// The tags of the root and the padding container are cleared after mapping, and setRootTag
		// then attaches this binding to the root view.
		this.container.setTag(null);
		this.paddingContainer = (LinearLayout) bindings[1];
		this.paddingContainer.setTag(null);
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
		// Uses DensityUtils.topPadding(0), unlike the 85 and 95 passed by the frame and footer
		// bindings.
		if ((dirtyFlags & 1L) != 0L)
			ViewBindingAdapter.setPaddingTop(this.paddingContainer, DensityUtils.topPadding(0));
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
