/*
 * Binds the textTitle of a VideoTextViewModel into the single title view. setVariable with id 17
 * and setViewModel both store the model, set bit 0x1 and request a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and writes the title
 * when either bit is set.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public final
class VideoTextBinding extends AbstractVideoTextBinding {

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // This bit is distinct from the setter's 0x1, and executeBindings tests both with the
            // mask 0x3.
            dirtyFlags = 2;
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
        java.lang.Object boxedVar = variable;
        if (17 == variableId) {
            // A value that is not a VideoTextViewModel throws ClassCastException at this cast.
            setViewModel((com.jaldavan.player.bean.viewmodel.VideoTextViewModel) boxedVar);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(com.jaldavan.player.bean.viewmodel.VideoTextViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers registered for property 17 that it changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.jaldavan.player.bean.viewmodel.VideoTextViewModel viewModel = this.viewModel;
        java.lang.String viewModelTextTitle = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // A null model leaves the title view with null text.
                if (viewModel != null) {
                    // read viewModel.textTitle
                    viewModelTextTitle = viewModel.textTitle;
                }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTextTitle);
        }
    }

    public VideoTextBinding(DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, titleView);
    }
}
