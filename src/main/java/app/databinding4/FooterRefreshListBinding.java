/*
 * Sets the top padding of a refresh list's footer layout, which comes from
 * RefreshListFooterBinding along with its container, refresh layout and recycler view. It holds no
 * variables: setVariable reports any id as handled without storing it. The only dirty bit is bit
 * 0, which invalidateAll sets.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class FooterRefreshListBinding extends RefreshListFooterBinding {
	
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * Starts at 0, so the padding is applied only after invalidateAll has set bit 0.
	 */
	public long dirtyFlags;
	
	public FooterRefreshListBinding(DataBindingComponent component, View view, LinearLayout container, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout footerLayout) {
		super(component, view, container, refreshLayout, recyclerView, footerLayout);
	}
	
	static {
		viewIndexMap.put(2131362808, 2);
		viewIndexMap.put(2131362850, 3);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The padding value is DensityUtils.topPadding(95), written once per invalidation.
		if ((dirtyFlags & 1L) != 0L)
			ViewBindingAdapter.setPaddingTop(this.footerLayout, DensityUtils.topPadding(95));
		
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
