/*
 * Binds a ThemesItemViewModel onto the themes card views from ThemesBaseBinding. setVariable
 * stores the model and sets dirty bit 1, invalidateAll sets bit 2, and executeBindings loads the
 * rounded cover image and sets the title and description text whenever either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.more.themes.childpager.bean.ThemesItemViewModel;

import app.util7.Helpers;

public final class ThemesItemBinding extends ThemesBaseBinding {

    /**
     * Bit 1 means the view model was replaced and bit 2 means a full rebind was requested; mask 3
     * covers both.
     */
    public long dirtyFlags;

    public ThemesItemBinding(DataBindingComponent bindingComponent, View root, ImageView coverImage,
                             TextView descriptionText, TextView titleText) {

        super(bindingComponent, root, coverImage, descriptionText, titleText);


    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object data) {

        // Id 17 is the only variable; any other id returns false.
        if (17 == id) {

            // The cast throws for a non-null value of another type; null is stored and later
            // blanks the card.
            this.viewModel = (ThemesItemViewModel) data;

            synchronized (this) {

                // ORed so that a pending bit 2 from invalidateAll survives until the next bind.
                this.dirtyFlags = this.dirtyFlags | 1;
            }

            this.notifyPropertyChanged(17);

            super.requestRebind();
            return true;
        }

        return false;
    }

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (this.dirtyFlags == 0) {

                return false;
            }
            return true;
        }
    }

    public final void invalidateAll() {

        synchronized (this) {

            // Overwrites any pending bit 1; the bind still runs, because 2 & 3 = 2 is nonzero.
            this.dirtyFlags = 2;
        }

        this.requestRebind();
    }

    public final void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // The flags are snapshotted and cleared under one lock, so bits set while binding is
            // in progress start a fresh pass.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;
        }

        ThemesItemViewModel themesItemViewModel = (ThemesItemViewModel) this.viewModel;

        java.lang.String coverUrl = null;
        java.lang.String title = null;
        java.lang.String description = null;

        // A null model leaves all three strings null, and the views are still written below. For
        // example, flags of 1 after setVariable(17, null) give 1 & 3 = 1, so loadRoundedImage
        // receives a null URL.
        if (((dirtyFlags & 3) != 0) && themesItemViewModel != null) {

            coverUrl = themesItemViewModel.coverUrl;
            title = themesItemViewModel.title;
            description = themesItemViewModel.description;

        }

        if ((dirtyFlags & 3) != 0) {
            // The cast holds only when the binding was built with an ImageView cover, which this
            // class's constructor guarantees.
            Helpers.loadRoundedImage((ImageView) this.coverImage, coverUrl);
            TextViewBindingAdapter.setText(this.descriptionText, description);
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
