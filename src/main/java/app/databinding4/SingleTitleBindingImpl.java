/*
 * Shows a SingleTitleViewModel's title in one text view. setViewModel stores the model, sets dirty
 * bit 1 and requests a rebind. invalidateAll sets bit 2 instead. executeBindings takes and clears
 * the bits under the lock and sets the text when either bit was pending.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.home.nominate.bean.viewmodel.SingleTitleViewModel;

public final class SingleTitleBindingImpl extends SingleTitleBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit value 1 marks a new model and bit value 2 marks a full invalidation; it is only accessed
     * under the instance lock.
     */
    public long dirtyFlags;

    public SingleTitleBindingImpl(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            // Clearing while holding the lock keeps a concurrent setViewModel from being lost: its
            // bit is set after this snapshot and causes another pass.
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }
        SingleTitleViewModel model = viewModel;
        // For example, a fresh invalidateAll gives 2 & 3 = 2, so the text is set even before any
        // model exists; title then stays null.
        long j2 = bits & 3L;
        String title = null;

        if (j2 != 0L) {
            if (model != null) {
                title = model.title;
            }
        }

        if (j2 != 0L) {
            // A null model results in a null title being passed here.
            TextViewBindingAdapter.setText(titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object obj, int mask) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Only id 17 is handled. A value of the wrong type makes the cast throw, and other ids
        // return false.
        if (17 == id) {
            this.setViewModel((SingleTitleViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(SingleTitleViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Listeners for id 17 are told first. The view update itself waits for the scheduled
        // executeBindings.
        notifyPropertyChanged(17);
        this.requestRebind();
    }

    static {
        // Holds one view id at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363106, 2);
    }
}
