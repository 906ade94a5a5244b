/*
 * Fills a vertical video card from a VerticalVideoCardViewModel. setViewModel stores the model,
 * sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings takes and
 * clears the bits under the lock, then loads the cover URL as a rounded image and sets the title
 * whenever either bit was pending.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VerticalVideoCardBindingImpl extends VerticalVideoCardBinding {

    /**
     * Bit value 1 marks a model change and bit value 2 marks invalidateAll; it is only touched
     * under the instance lock.
     */
    public long dirtyFlags;

    public VerticalVideoCardBindingImpl(DataBindingComponent bindingComponent, View root, RoundedImageView coverImage, TextView titleView) {
        super(bindingComponent, root, coverImage, titleView);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = dirtyFlags;
            // Clearing inside the same lock as the read means a model set during this pass leaves
            // its bit for the next one.
            dirtyFlags = 0L;
        }
        VerticalVideoCardViewModel model = viewModel;
        // Bits 1, 2 and 3 all pass the mask. For example, invalidateAll alone gives 2 & 3 = 2, so
        // the views are refreshed from whatever model is current.
        long j2 = bits & 3L;
        String coverUrl = null;
        String title = null;

        if (j2 != 0L) {
            if (model != null) {
                // Both values stay null when no model is set, and the views still receive them.
                coverUrl = model.coverUrl;
                title = model.title;
            }
        }

        if (j2 != 0L) {
            // The cover and title are updated in the same pass, so they always come from one model
            // snapshot.
            Helpers.loadRoundedImage(this.coverImage, coverUrl);
            TextViewBindingAdapter.setText(this.titleView, title);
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
    public final boolean onFieldChange(int id, Object localFieldObj, int bitsIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Only id 17 is handled. The value must be a VerticalVideoCardViewModel or null, or the
        // cast throws, and other ids return false.
        if (17 == field) {
            this.setViewModel((VerticalVideoCardViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(VerticalVideoCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Listeners for id 17 are notified first; executeBindings runs later from the scheduled
        // rebind and reads whichever model is stored then.
        notifyPropertyChanged(17);
        this.requestRebind();
    }
}
