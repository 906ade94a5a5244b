package basebinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the layout-only list page binding: it binds no variable and observes nothing. header
 * is found by the subclass's own id table; nothing here reads it.
 */
public abstract class BaseCacheCardBinding extends ViewDataBinding {

    public BaseCacheCardBinding(DataBindingComponent bindingComponent, View root, View header) {
        super((Object) bindingComponent, root, 0);
    }
}
