/*
 * Binds a verification-code dialog made of a close icon, a container, title and hint texts, a help
 * text, a no-code text and a VerificationCodeInputView, all passed to
 * AdolescentModelPasswordBinding by the constructor. The binding has no variables or observed
 * fields. A rebind therefore only clears the dirty flag that invalidateAll set.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.user.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class VerificationCodeInputBinding extends AdolescentModelPasswordBinding {

    /**
     * Slot indices 1 to 8 for the listed ids; SparseIntArray keeps one index per id.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_public, 1);
        sViewsWithIds.put(R.id.bottom_right, 2);
        sViewsWithIds.put(R.id.common_header, 3);
        sViewsWithIds.put(R.id.dialog_title, 4);
        sViewsWithIds.put(R.id.dialog_container_layout, 5);
        sViewsWithIds.put(R.id.dialog_title_text, 6);
        sViewsWithIds.put(R.id.help_text, 7);
        sViewsWithIds.put(R.id.receive_no_code_text, 8);
    }
    /**
     * Nonzero means a rebind is pending; guarded by this instance's lock.
     */
    public long mDirtyFlags;

    public VerificationCodeInputBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                        ImageView closeView, LinearLayout dialogContainerLayout, TextView dialogTitleText, TextView helpText, TextView hintText, TextView receiveNoCodeText, TextView title, VerificationCodeInputView verificationCodeInput
    ) {
        super(bindingComponent, root, closeView, dialogContainerLayout, dialogTitleText, helpText, hintText, receiveNoCodeText, title, verificationCodeInput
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
            // Raising the flag first means hasPendingBindings already reports true before
            // requestRebind returns.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a field change never requests a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the rebind, because no view takes bound data.
            mDirtyFlags = 0;
        }
    }
}
