package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the bindings with one variable of their own type (a bean, a string) kept in data;
 * each subclass casts it back on read. No local field is observed.
 */
public abstract class BaseCacheCardBinding extends ViewDataBinding {
    /** The layout's one variable, set through setVariable. */
    public Object data;

    public BaseCacheCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super((Object) bindingComponent, root, localFieldCount);
    }
}
