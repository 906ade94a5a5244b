/*
 * Binds a RecFollowsViewModel's avatar URL and title onto a follow-recommendation item.
 * setViewModel ORs bit 1 into mDirtyFlags and invalidateAll sets bit 2, and each then requests a
 * rebind. executeBindings snapshots and clears the bits under the lock and, if either bit is set,
 * loads the URL into the avatar and writes the title into subtitleText. The avatar is the same
 * view the base class also exposes as ivAvatar.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.home.attention.bean.viewmodel.RecFollowsViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecFollowsItemBindingImpl extends RecFollowsItemBinding  {
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; both are read and written only
     * under synchronized(this).
     */
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131363259, 3);
        sIdMap.put(2131363349, 4);
        sIdMap.put(2131362082, 5);
    }
    @Override
    public final void setViewModel(RecFollowsViewModel newViewModel) {
        viewModel = newViewModel;

        synchronized(this) {
            // The OR keeps a pending invalidation: flags of 2 become 3, which still passes the
            // check against 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags together means a model set during this pass leaves a
            // new bit behind and causes one more pass rather than being cleared unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RecFollowsViewModel currentViewModel = this.viewModel;

        String title = null;
        String avatarUrl =  null;
        if ((dirtyFlags&3L) != 0L) {
            // A null model leaves title and avatarUrl null, and both are still applied to the
            // views below.
            if (currentViewModel != null) {
                title = currentViewModel.title;
                avatarUrl = currentViewModel.avatarUrl;
            }
        }

        // Only subtitleText receives the title; titleText and actionText are left unchanged by
        // this pass.
        if ((dirtyFlags&3L) != 0L) {
            Helpers.loadRoundedImage(this.avatar, avatarUrl);
            TextViewBindingAdapter.setText(this.subtitleText, title);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assignment replaces any pending bit 1, which is harmless because 2 & 3 is non-zero
            // and the full model is reread anyway.
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 17 is the binding id of the viewModel variable
        if (17 == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 17.
            this.setViewModel((RecFollowsViewModel)value);
            return true;
        } else {
            return false;
        }
    }

    public RecFollowsItemBindingImpl(DataBindingComponent bindingComponent, View root,
                                     RoundedImageView avatar, ImageView badge, TextView titleText, TextView subtitleText, TextView actionText) {
        super(bindingComponent, root,avatar,badge,titleText,subtitleText,actionText);
    }
}
