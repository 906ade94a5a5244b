/*
 * Binding for a player panel layout over AbstractVideoPanelBinding. It carries no variables, so
 * setting a variable stores nothing, and a bind pass only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public final
class PlayerPanelBinding extends AbstractVideoPanelBinding {

    /**
     * Maps seven view ids to indices 1 to 7 when the class loads.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363122, 1);
        viewIdMap.put(2131363241, 2);
        viewIdMap.put(2131363239, 3);
        viewIdMap.put(2131362148, 4);
        viewIdMap.put(2131362831, 5);
        viewIdMap.put(2131362334, 6);
        viewIdMap.put(2131363261, 7);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this binding uses; any non-zero value means a pass is due.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the binding that no field change calls for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * The two relative layouts, list, image and three text views are forwarded to
     * AbstractVideoPanelBinding in argument order.
     */
    public PlayerPanelBinding(DataBindingComponent bindingComponent, View root, RelativeLayout firstLayout,
            RecyclerView recyclerView, ImageView imageView, RelativeLayout secondLayout, TextView firstText,
            TextView secondText, TextView thirdText) {
        super(bindingComponent, root, firstLayout, recyclerView, imageView, secondLayout, firstText, secondText,
                thirdText);
    }
}
