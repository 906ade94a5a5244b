/*
 * Binds a form layout that has a close icon, a confirm button, a details check box, two text
 * inputs and a title; the constructor hands all of these to the base class ready-made. The binding
 * declares no variables and observes no fields. Its dirty-flag cycle therefore only records that a
 * rebind was requested and clears that record when bindings run.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.R;

public final class CheckBoxFormBinding extends CheckBoxFormBindingBase {

    /**
     * Maps layout view ids to binding slot indices 1 to 8. SparseIntArray keys on the int id, so
     * putting the same id twice would keep only the last index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_public, 1);
        sViewsWithIds.put(R.id.bottom_right, 2);
        sViewsWithIds.put(R.id.common_header, 3);
        sViewsWithIds.put(R.id.dialog_content_layout, 4);
        sViewsWithIds.put(R.id.dialog_details, 5);
        sViewsWithIds.put(R.id.dialog_details_text, 6);
        sViewsWithIds.put(R.id.dialog_details_show, 7);
        sViewsWithIds.put(R.id.dialog_create_check_box, 8);
    }
    /**
     * Nonzero while a rebind is pending; it is read and written only under the instance lock.
     */
    public long mDirtyFlags;

    public CheckBoxFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               ImageView closeView, Button confirmButton, CheckBox detailsCheckBox, EditText detailsInput, EditText detailsInputShow, TextView titleText
    ) {
        super(bindingComponent, root, closeView, confirmButton, detailsCheckBox, detailsInput, detailsInputShow, titleText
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
            // Any nonzero value marks the binding as pending, because hasPendingBindings only
            // compares against zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set and the value is ignored, since this layout has no
        // variables to hold it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
