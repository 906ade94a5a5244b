/*
 * Binds a SquareContentCard to a card that shows a cover picture, a title and a subtitle.
 * setVariable stores the card under id 17 and sets dirty bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes a snapshot of the bits under the lock and, when either bit is set, reads
 * the card's DataBean and pushes its background picture, title and subtitle to the views.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.community.recommend.bean.SquareContentCard;

import app.databinding.ThemesBaseBinding;
import app.util7.Helpers;

public final class SquareContentCardBinding extends ThemesBaseBinding {
    public long mDirtyFlags;

    public SquareContentCardBinding(DataBindingComponent bindingComponent, View contentView, ImageView coverImage, TextView descriptionText, TextView titleText) {
        super(bindingComponent, contentView, coverImage, descriptionText, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleResolved = null;
        String subTitleResolved = null;
        String bgPictureResolved = null;
        SquareContentCard dataResolved = (SquareContentCard) this.viewModel;
        SquareContentCard.DataBean dataDataBeanResolved = null;

        // Two null checks: a null card, or a card whose getData() returns null, leaves all three
        // values null, and those nulls then reach the image loader and setText.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataResolved != null) {
                dataDataBeanResolved = dataResolved.getData();
            }
            if (dataDataBeanResolved != null) {
                bgPictureResolved = dataDataBeanResolved.getBgPicture();
                titleResolved = dataDataBeanResolved.getTitle();
                subTitleResolved = dataDataBeanResolved.getSubTitle();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The casts need the inherited views to be an ImageView and CommonCustomTextView
            // instances; otherwise ClassCastException is thrown during binding.
            Helpers.loadRoundedImage((ImageView) coverImage, bgPictureResolved);
            TextViewBindingAdapter.setText((CommonCustomTextView) super.descriptionText, subTitleResolved);
            TextViewBindingAdapter.setText((CommonCustomTextView) super.titleText, titleResolved);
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
        // Ids other than 17 return false; a value that is not a SquareContentCard throws before
        // any flag is set.
        if (17 == variableId) {
            this.viewModel = (SquareContentCard) variable;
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
            // Overwrites instead of OR-ing, which still forces a full pass because both bits fall
            // inside the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
