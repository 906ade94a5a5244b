/*
 * Binds an AttentionCardViewModel onto an attention card. setVariable stores the model under
 * variable id 17 and marks it dirty, and executeBindings later copies the avatar URL, the text
 * fields and four counts into the views. A long of dirty bits, read and written only under the
 * instance lock, links the two steps: setVariable sets bit 0x1, invalidateAll sets bit 0x2, and
 * either bit causes a full rebind. hasPendingBindings reports whether any bit is still set.
 */
package app.binding2;

import app.databinding3.AbstractContractBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.community.attention.bean.AttentionCardViewModel;

public final class AttentionCardBinding extends AbstractContractBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 means a new view model and 0x2 means a forced full rebind; executeBindings
     * clears both.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362524, 9);
        sViewsWithIds.put(2131363309, 10);
    }

    public AttentionCardBinding(DataBindingComponent bindingComponent, View contentView, ImageView authorAvatar, TextView shareCountText, TextView collectionCountText, TextView descriptionText, TextView issuerNameText, TextView realCollectionCountText, TextView replyCountText, TextView titleText) {
        super(bindingComponent, contentView, authorAvatar, shareCountText, collectionCountText, descriptionText,
                issuerNameText, realCollectionCountText, replyCountText, titleText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears it under the lock, so a setVariable that lands after this
        // point sets a fresh bit and is handled by the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int shareCountResolved = 0;
        String titleResolved = null;
        String shareCountString = null;
        String collectionCountResolved = null;
        String issuerNameResolved = null;
        String realCollectionCountResolved = null;
        String descriptionResolved = null;
        String replyCountResolved = null;
        String avatarUrlResolved = null;
        AttentionCardViewModel dataResolved = (AttentionCardViewModel) this.viewModel;
        int replyCountResolved3 = 0;
        int realCollectionCountResolved2 = 0;
        int collectionCountResolved2 = 0;

        // The 0x3 mask covers both bits, so flags of 0x1 from setVariable or 0x2 from
        // invalidateAll each refresh every view; no single field is ever updated alone.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model every string stays null and every count stays 0.
            if (dataResolved != null) {
                issuerNameResolved = dataResolved.issuerName;
                shareCountResolved = dataResolved.shareCount;
                avatarUrlResolved = dataResolved.avatarUrl;
                collectionCountResolved2 = dataResolved.collectionCount;
                replyCountResolved3 = dataResolved.replyCount;
                titleResolved = dataResolved.title;
                descriptionResolved = dataResolved.description;
                realCollectionCountResolved2 = dataResolved.realCollectionCount;
            }
            // Counts are shown as plain decimal text, so a null model or a zero count shows "0"
            // rather than an empty view.
            shareCountString = String.valueOf(shareCountResolved);
            collectionCountResolved = String.valueOf(collectionCountResolved2);
            replyCountResolved = String.valueOf(replyCountResolved3);
            realCollectionCountResolved = String.valueOf(realCollectionCountResolved2);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Applies every value in one pass; the image load and the texts receive null when the
            // model is null.
            Helpers.loadImage(authorAvatar, avatarUrlResolved);
            TextViewBindingAdapter.setText(shareCountText, shareCountString);
            TextViewBindingAdapter.setText(collectionCountText, collectionCountResolved);
            TextViewBindingAdapter.setText(descriptionText, descriptionResolved);
            TextViewBindingAdapter.setText(issuerNameText, issuerNameResolved);
            TextViewBindingAdapter.setText(realCollectionCountText, realCollectionCountResolved);
            TextViewBindingAdapter.setText(replyCountText, replyCountResolved);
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
        // Only variable id 17 is accepted; any other id returns false and leaves the state
        // unchanged. The cast throws ClassCastException, before any flag is set, if the value is
        // not an AttentionCardViewModel.
        if (17 == variableId) {
            this.viewModel = (AttentionCardViewModel) variable;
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
            // Assigns rather than ORs and so drops bit 0x1, which does no harm because
            // executeBindings treats both bits the same.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing here is observed, so a field change never triggers a rebind.
        return false;
    }
}
