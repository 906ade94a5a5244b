/*
 * Holds the views of a profile card (a rounded avatar, two images and two texts) with no data
 * bound to them. invalidateAll marks mDirtyFlags and requests a rebind, executeBindings clears the
 * mark, and hasPendingBindings tests it. sIdMap, filled once at class load, pairs five fixed
 * integer keys with the indexes 1 to 5; four of those keys also appear in
 * FollowHeaderBindingImpl's map.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

public final class ProfileCardBindingImpl extends ProfileCardBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362018, 1);
        sIdMap.put(2131363379, 2);
        sIdMap.put(2131363328, 3);
        sIdMap.put(2131363259, 4);
        sIdMap.put(2131362082, 5);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The flag is reset without touching any view, so a rebind here has no visible effect.
            this.mDirtyFlags = 0L;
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
            // Sets the single dirty bit; repeated calls before a rebind leave the value at 1.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Claims every variable id while storing nothing.
        return true;
    }

    public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, RoundedImageView avatarImage, ImageView firstImage, TextView firstText, TextView secondText, ImageView secondImage) {
        // The five views must arrive in the base constructor's order, which keeps the two
        // ImageViews and two TextViews apart by position alone.
        super(bindingComponent, root,avatarImage,firstImage,firstText,secondText,secondImage);
    }
}
