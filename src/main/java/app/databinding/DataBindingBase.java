/*
 * Abstract parent for the variable-free layout bindings in this package; every constructor only
 * forwards to ViewDataBinding and keeps none of its view arguments as fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DataBindingBase extends ViewDataBinding {

    /**
     * Fixes the observable-field count at 0, the same as the next constructor.
     */
    public DataBindingBase(DataBindingComponent bindingComponent, View root, RecyclerView recyclerView) {

        super((Object) bindingComponent, root, 0);
    }

    public DataBindingBase(View root, DataBindingComponent bindingComponent, RecyclerView recyclerView,
                           SmartRefreshLayout refreshLayout) {

        super((Object) bindingComponent, root, 0);
    }

    /**
     * Used by the concrete subclasses, which choose the third argument themselves instead of the
     * fixed 0.
     */
    public DataBindingBase(Object bindingComponent, View root, int localFieldCount) {

        super(bindingComponent, root, localFieldCount);
    }
}
