/*
 * Binds a SquareCard to a cover image and a title. setVariable stores the card in the inherited
 * card field, sets dirty bit 1 and requests a rebind. executeBindings reads the title and image
 * through the card's getters, loads the image as a rounded cover and sets the title text.
 * invalidateAll sets bit 2 for a full rebind. dirtyFlags is touched only under the instance lock.
 */
package app.databinding4;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.discover.bean.SquareCard;

public final class SquareCardBinding extends SquareCardBaseBinding {

    /**
     * Bit value 1 marks a new card and bit value 2 marks invalidateAll.
     */
    public long dirtyFlags;

    public SquareCardBinding(DataBindingComponent bindingComponent, View root, ImageView coverView, CommonCustomTextView titleView) {
        super(bindingComponent, root, coverView, titleView);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = dirtyFlags;
            // The snapshot is cleared in the same locked step, so a card set during this pass is
            // kept for a later pass.
            dirtyFlags = 0L;
        }
        SquareCard model = card;
        // A pass with bits 1, 2 or 3 updates both views; with 0 nothing is read or set.
        long j2 = bits & 3L;
        String coverUrl = null;
        String title = null;

        if (j2 != 0L) {
            if (model != null) {
                // The getters are called only when a card is present; with no card, both values
                // stay null and are still passed to the views.
                title = model.getTitle();
                coverUrl = model.getImage();
            }
        }

        if (j2 != 0L) {
            Helpers.loadRoundedImage(this.coverView, coverUrl);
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
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object localFieldObj, int bitsIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        // Only id 17 is handled. The value must be a SquareCard or null, or the cast throws, and
        // any other id returns false without side effects.
        if (17 == field) {
            this.card = (SquareCard) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(17);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
