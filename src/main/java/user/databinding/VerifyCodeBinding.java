/*
 * Gives the verification code layout a binding with nothing to bind. The caller supplies the views
 * through the constructor, no variable is stored, and executeBindings only clears the dirty flag.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.views.CountDownTextView;
import com.jaldavan.common.views.ShapeTextView;

public final class VerifyCodeBinding extends AbstractVerifyCodeBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363110, 1);
        viewIdMap.put(2131362054, 2);
        viewIdMap.put(2131362143, 3);
        viewIdMap.put(2131362179, 4);
        viewIdMap.put(2131362055, 5);
    }

    /**
     * Starts at 0 because the constructor does not call invalidateAll. invalidateAll sets it to
     * 0x1 and executeBindings resets it.
     */
    public long dirtyFlags;

    public VerifyCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull TextView titleView, @NonNull ShapeTextView submitButton, @NonNull EditText codeInput, @NonNull CountDownTextView countDownView) {
        super(bindingComponent, contentView, titleView, submitButton, codeInput, countDownView);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings does no work that depends on which
            // bit is set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
