/*
 * Abstract binding that keeps the left, center and right panel views of a three-part layout;
 * PanelBinding adds the dirty-flag handling on top.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelBaseBinding extends ViewDataBinding {

    public final RelativeLayout centerPanel;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;

    /**
     * Passes 0 observable fields to ViewDataBinding and keeps all three panels as final fields.
     */
    public PanelBaseBinding(DataBindingComponent bindingComponent, View root, LinearLayout leftPanel,
                            RelativeLayout centerPanel, LinearLayout rightPanel) {

        super((Object) bindingComponent, root, 0);

        this.leftPanel = leftPanel;
        this.centerPanel = centerPanel;
        this.rightPanel = rightPanel;

    }
}
