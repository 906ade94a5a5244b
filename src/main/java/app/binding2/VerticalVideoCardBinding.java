/*
 * Binds a VerticalVideoCardViewModel to a vertical video card: the author avatar and the cover
 * load as rounded images, and the nickname and title become text. setVariable with id 17 forwards
 * to setViewModel, which stores the model, sets dirty bit 0x1 and requests a rebind; invalidateAll
 * sets bit 0x2 instead. executeBindings takes a snapshot of the bits and clears them under the
 * lock, and if either bit is set it writes all four views. Because the parent aliases ivCover,
 * layoutAuthor, tvAuthor and btnAction to the same views, those names show the same updates.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.util7.Helpers;

public final class VerticalVideoCardBinding extends AbstractVerticalVideoCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363379, 5);
        sViewsWithIds.put(2131362620, 6);
    }

    public VerticalVideoCardBinding(DataBindingComponent bindingComponent, View contentView, RoundedImageView authorAvatar, RoundedImageView coverImage, ImageView badgeIcon, TextView nickNameText, TextView titleText, ImageView moreIcon) {
        super(bindingComponent, contentView, authorAvatar, coverImage, badgeIcon, nickNameText,
                titleText, moreIcon);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String coverUrlResolved = null;
        String nickNameResolved = null;
        String titleResolved = null;
        String authorCoverUrlResolved = null;
        VerticalVideoCardViewModel dataResolved = this.viewModel;

        // With a null model all four values stay null and are still passed on, so every view is
        // rebound with null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataResolved != null) {
                coverUrlResolved = dataResolved.coverUrl;
                nickNameResolved = dataResolved.nickName;
                titleResolved = dataResolved.title;
                authorCoverUrlResolved = dataResolved.authorUrl;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // The model's authorUrl feeds the avatar and coverUrl feeds the cover, each through
            // the same rounded loader.
            Helpers.loadRoundedImage(authorAvatar, authorCoverUrlResolved);
            Helpers.loadRoundedImage(coverImage, coverUrlResolved);
            TextViewBindingAdapter.setText(nickNameText, nickNameResolved);
            TextViewBindingAdapter.setText(titleText, titleResolved);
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
        // Only id 17 is handled, and it goes through the typed setter so both routes behave alike;
        // other ids return false.
        if (17 == variableId) {
            this.setViewModel((VerticalVideoCardViewModel) variable);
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

    @Override
    public final void setViewModel(VerticalVideoCardViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind this requests reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(17);
        super.requestRebind();
    }
}
