/*
 * Applies a top padding to the footer layout of a multi-card layout whose eight views are held by
 * MultiCardBinding. It has no variable: setVariable reports every id as handled and stores
 * nothing. The only dirty bit is bit 0, set by invalidateAll, so the padding is written when a
 * rebind follows an invalidation.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import util.DensityUtils;

public final class MultiCardPaddedBinding extends MultiCardBinding {
	
	/**
	 * Maps six view ids to slots 2 through 7 of a mapped view array.
	 */
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	/**
	 * Starts at 0, and the constructor does not invalidate, so no padding pass is pending until
	 * invalidateAll runs.
	 */
	public long dirtyFlags;
	
	public MultiCardPaddedBinding(DataBindingComponent component, View view, LinearLayout header, ImageView iconView, FrameLayout frameView, SmartRefreshLayout refreshLayout, RecyclerView topRecycler, RecyclerView bottomRecycler, LinearLayout footerLayout, TextView titleView) {
		super(component, view, header, iconView, frameView, refreshLayout, topRecycler, bottomRecycler, footerLayout, titleView);
	}
	
	static {
		viewIndexMap.put(2131363034, 2);
		viewIndexMap.put(2131362506, 3);
		viewIndexMap.put(2131362438, 4);
		viewIndexMap.put(2131363197, 5);
		viewIndexMap.put(2131362808, 6);
		viewIndexMap.put(2131362850, 7);
	}
	
	@Override
	public final void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		// The value comes from DensityUtils.topPadding(95), the same argument
		// FooterRefreshListBinding uses.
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
		// No observed fields are registered, so field changes never schedule a pass.
		return false;
	}
	
	@Override
	public final boolean setVariable(int variableId, Object variable) {
		return true;
	}
}
