/*
 * Holds the views of a follow header (a rounded avatar, two images and three texts) but binds no
 * data to them. invalidateAll only sets a dirty bit and requests a rebind, and executeBindings
 * only clears that bit. sIdMap is filled once when the class loads, pairing six fixed integer keys
 * with the indexes 1 to 6.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.makeramen.roundedimageview.RoundedImageView;

public final class FollowHeaderBindingImpl extends FollowHeaderBinding  {
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362018, 1);
        sIdMap.put(2131363379, 2);
        sIdMap.put(2131363328, 3);
        sIdMap.put(2131363259, 4);
        sIdMap.put(2131363349, 5);
        sIdMap.put(2131362082, 6);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views; clearing the bit is what makes hasPendingBindings
            // return false again until the next invalidateAll.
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
            // Assigning 1 marks the binding dirty; hasPendingBindings reports true from here until
            // executeBindings runs.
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
        // Reports any variable id as accepted, but the value is dropped and nothing is rebound.
        return true;
    }

    public FollowHeaderBindingImpl(DataBindingComponent bindingComponent,  View root, RoundedImageView avatarImage, ImageView firstImage, TextView firstText, TextView secondText, TextView thirdText, ImageView secondImage) {
        super(bindingComponent, root,avatarImage,firstImage,firstText,secondText,thirdText,secondImage);
    }
}
