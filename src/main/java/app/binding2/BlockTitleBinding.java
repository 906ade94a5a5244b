/*
 * Shows a BlockTitleViewModel's title as the text of the root content view, which must be a
 * TextView. The model arrives through setVariable with id 17 and is held in holderView. A dirty
 * bit, 0x1 for a new model or 0x2 from invalidateAll, makes the next executeBindings set the text.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.community.filmChannel.bean.BlockTitleViewModel;

import app.databinding3.AbstractPanelBinding;

public final class BlockTitleBinding extends AbstractPanelBinding {
    public long mDirtyFlags;

    public BlockTitleBinding(DataBindingComponent bindingComponent, View contentView, View contents, boolean leftVisibility) {
        super(bindingComponent, contentView, contents, leftVisibility);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleResolved = null;
        BlockTitleViewModel dataResolved = (BlockTitleViewModel) this.holderView;

        // Either dirty bit rebinds; a null model leaves the title null, and that null is passed on
        // to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataResolved != null) {
                titleResolved = dataResolved.title;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The cast fails with ClassCastException if the content view given to the constructor
            // is not a TextView.
            TextViewBindingAdapter.setText((TextView) super.contentView, titleResolved);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any id other than 17 is declined with false; a value of the wrong type throws before the
        // flag is set.
        if (17 == variableId) {
            this.holderView = (BlockTitleViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
