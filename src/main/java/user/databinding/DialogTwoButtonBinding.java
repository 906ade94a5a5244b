/*
 * Concrete binding for a two-button dialog, whose cancel button, confirm button and title text
 * arrive through the constructor and are stored by TwoButtonBinding. It binds no variables and
 * listens to no fields. invalidateAll marks it dirty and requests a rebind, and executeBindings
 * only resets that mark.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.R;

public final class DialogTwoButtonBinding extends TwoButtonBinding {

    /**
     * Slot indices 1 to 4 for the title container, close view, title and title text ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_container, 1);
        sViewsWithIds.put(R.id.close_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }
    public long mDirtyFlags;

    public DialogTwoButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                  Button cancelButton, Button confirmButton, TextView titleText
    ) {
        super(bindingComponent, root, cancelButton, confirmButton, titleText
        );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, because this layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing under the same lock that hasPendingBindings takes keeps the two consistent
        // across threads.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
