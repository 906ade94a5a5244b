package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the card bindings that keep their view model in mViewModel (cast back on read by each
 * subclass), and for the layout-only ones that bind nothing.
 */
public abstract class BaseCacheCardBinding extends ViewDataBinding {
    /** The card's view model, set through setVariable. */
    public Object mViewModel;

    public BaseCacheCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }

    /** For a layout-only card: rootView is the layout's outer view, the binding's root already. */
    public BaseCacheCardBinding(DataBindingComponent bindingComponent, View root, View rootView) {
        super((Object) bindingComponent, root, 0);
    }
}
