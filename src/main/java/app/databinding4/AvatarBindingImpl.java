/*
 * Binds an AvatarViewModel's title and avatar URL onto the name text view and the rounded avatar
 * image. setViewModel and invalidateAll set bits in mDirtyFlags and then request a rebind.
 * executeBindings later takes and clears those bits under the instance lock, reads the model once,
 * and pushes both values to the views. Bit 1 marks a newly set view model and bit 2 marks a full
 * invalidation, and either one leads to the same update.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.home.attention.bean.viewmodel.AvatarViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarBindingImpl extends AvatarBinding  {
    /**
     * Pending-change bits, guarded by synchronized(this); zero means nothing is waiting to be
     * pushed to the views.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;
    static  {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131363379, 3);
    }

    @Override
    public final void setViewModel(AvatarViewModel newViewModel) {
        viewModel = newViewModel;

        synchronized(this) {
            // OR keeps any invalidation bit already pending; for example, flags of 2 become 3, and
            // 3 & 3 still triggers the rebind.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Snapshot and clear inside the lock, so a setViewModel arriving while the views are
            // being updated sets a fresh bit and schedules another pass instead of being wiped.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AvatarViewModel viewModel = this.viewModel;

        String des = null;
        String avatar =  null;

        if ((mDirtyFlags&3L) != 0L) {
            // With a null model both values stay null and are still handed to the image loader and
            // the text view below.
            if (viewModel != null){
                des = viewModel.title;
                avatar = viewModel.avatarUrl;
            }
        }

        if ((mDirtyFlags&3L) != 0L) {
            Helpers.loadRoundedImage(this.avatarImage, avatar);
            TextViewBindingAdapter.setText(this.nameView, des);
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
            // Assigns rather than ORs; 2 alone still falls inside the mask 3 tested in
            // executeBindings, so dropping an earlier bit 1 loses no update.
            this.mDirtyFlags = 2L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Reports no field change as handled, so no observable field can trigger a rebind through
        // this path.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // 17 is the binding id of the viewModel variable
        if(17 == variableId) {
            setViewModel((AvatarViewModel)value);
            return true;
        } else {
            return false;
        }
    }

    public AvatarBindingImpl(DataBindingComponent bindingComponent, View root, RoundedImageView avatarImage, TextView nameView, ImageView iconView) {
        super(bindingComponent, root,avatarImage,nameView,iconView);
    }
}
