/*
 * Binding with no variables and no view updates. executeBindings only clears the dirty flags,
 * invalidateAll sets bit 0 and requests a rebind, and setVariable reports any id as handled. The
 * constructor passes its arguments straight to DataBindingBase.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import app.databinding.DataBindingBase;

public final class SimpleStateBinding extends DataBindingBase {
	
	public static final SparseIntArray viewIndexMap = new SparseIntArray();
	
	public long dirtyFlags;
	
	public SimpleStateBinding(Object component, View view, int bindingBase) {
		super(component, view, bindingBase);
	}
	
	static {
		viewIndexMap.put(2131363328, 1);
		viewIndexMap.put(2131363209, 2);
		viewIndexMap.put(2131362858, 3);
	}
	
	@Override
	public final void executeBindings() {
		// The flags are cleared under the lock, so hasPendingBindings reports false after each
		// pass.
		synchronized (this) {
			this.dirtyFlags = 0L;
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
