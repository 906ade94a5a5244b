/*
 * Writes a TitleViewModel's title and action title into two text views. setViewModel stores the
 * model, sets dirty bit 1 and requests a rebind. invalidateAll sets bit 2. executeBindings takes
 * and clears the bits under the lock, then sets both texts if either bit was pending.
 */
package app.databinding4;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.home.nominate.bean.viewmodel.TitleViewModel;

public final class TitleBindingImpl extends TitleBinding {

    /**
     * Bit value 1 marks a model change and bit value 2 marks invalidateAll; it is shared by all
     * four methods under the instance lock.
     */
    public long dirtyFlags;

    public TitleBindingImpl(DataBindingComponent bindingComponent, View root, TextView actionTitleView, TextView titleView) {
        super(bindingComponent, root, actionTitleView, titleView);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            bits = dirtyFlags;
            // Clearing during the snapshot means a model set mid-pass leaves its own bit for the
            // next pass.
            dirtyFlags = 0L;
        }
        TitleViewModel model = viewModel;
        // Bits 1, 2 or 3 all give a nonzero result. With no model, both texts are set to null.
        long j2 = bits & 3L;
        String actionTitle = null;
        String title = null;

        if (j2 != 0L) {
            if (model != null) {
                actionTitle = model.actionTitle;
                title = model.title;
            }
        }

        if (j2 != 0L) {
            // Both texts are always set together, so one view never shows data from an older model
            // than the other.
            TextViewBindingAdapter.setText(this.actionTitleView, actionTitle);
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
    public final boolean onFieldChange(int id, Object obj, int mask) {
        return false;
    }

    @Override
    public final boolean setVariable(int id, Object value) {
        // Only id 17 is handled. A value that is not a TitleViewModel or null makes the cast
        // throw, and other ids return false.
        if (17 == id) {
            this.setViewModel((TitleViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TitleViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Property listeners hear about the change before the rebind is scheduled; the texts
        // change only when executeBindings runs.
        notifyPropertyChanged(17);
        this.requestRebind();
    }
}
