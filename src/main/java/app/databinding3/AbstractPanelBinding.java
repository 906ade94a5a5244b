/*
 * Base binding that holds two untyped view handles for a panel layout, with two constructors for
 * subclasses to choose from.
 */
package app.databinding3;

import android.view.View;

public abstract class AbstractPanelBinding extends androidx.databinding.ViewDataBinding {
    public Object contentView;
    public Object holderView;

    public AbstractPanelBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root, android.view.View contentView, boolean ignored) {
        super((Object) bindingComponent, root, 0);
        // The boolean argument is not read, and neither constructor assigns holderView.
        this.contentView = contentView;
    }

    /**
     * Through this constructor both contentView and holderView stay null, and the caller supplies
     * the local field count.
     */
    public AbstractPanelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
