/*
 * Binds a VideoHeader's texts and avatar onto detail header views. setVariable with id 17 stores
 * the header, sets bit 0x1 and schedules a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears both bits under the lock, reads the header once and, if either
 * bit was set, writes every view. The views and the videoHeader field come from
 * AbstractContractBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.views.CommonCustomTextView;

public final
class ContractDetailBinding extends AbstractContractBinding {

    /**
     * Maps view ids to indices 9 to 11 and is filled once at class load; a repeated key would
     * overwrite its earlier index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363305, 9);
        viewIdMap.put(2131362482, 10);
        viewIdMap.put(2131362523, 11);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh and stays apart from the 0x1 bit that setVariable
            // sets, so the 0x3 mask in executeBindings catches either one.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means no bind pass has run since the last change.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        java.lang.Object boxedVar = variable;
        // Only variable id 17 is handled, and other ids return false so the caller knows the value
        // was not taken. A value of the wrong type throws ClassCastException in the cast.
        if (17 == variableId) {
            this.videoHeader = (com.jaldavan.common.contract.VideoHeader) boxedVar;
            synchronized(this) {
                // Or-ing keeps a pending 0x2 from invalidateAll, so both reasons survive until the
                // next pass.
                dirtyFlags |= 0x1L;
            }
            // Tells listeners registered for property 17 on this observable binding that the
            // property changed.
            notifyPropertyChanged(17);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            // Copying and clearing together under the lock means a change made while the views are
            // being written marks the binding again for the next pass and is not lost.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.jaldavan.common.contract.VideoHeader videoHeader = (com.jaldavan.common.contract.VideoHeader) this.videoHeader;
        java.lang.String videoHeaderCategory = null;
        java.lang.String videoHeaderNickName = null;
        java.lang.String videoHeaderVideoDescription = null;
        java.lang.String videoHeaderVideoTitle = null;
        java.lang.String videoHeaderShareCountToString = null;
        int videoHeaderCollectionCount = 0;
        java.lang.String videoHeaderAvatar = null;
        int videoHeaderShareCount = 0;
        java.lang.String videoHeaderUserDescription = null;
        java.lang.String videoHeaderCollectionCountToString = null;

        // Example: after setVariable the copy is 0x1, and 0x1 & 0x3 is 1, so the fields are read;
        // after invalidateAll, 0x2 & 0x3 is 2, with the same result.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // With a null header the text views get null, and both count views get "0" because
                // String.valueOf runs on the default 0.
                if (videoHeader != null) {
                    // read videoHeader.category
                    videoHeaderCategory = videoHeader.category;
                    // read videoHeader.nickName
                    videoHeaderNickName = videoHeader.nickName;
                    // read videoHeader.videoDescription
                    videoHeaderVideoDescription = videoHeader.videoDescription;
                    // read videoHeader.videoTitle
                    videoHeaderVideoTitle = videoHeader.videoTitle;
                    // read videoHeader.shareCount
                    videoHeaderShareCount = videoHeader.shareCount;
                    // read videoHeader.collectionCount
                    videoHeaderCollectionCount = videoHeader.collectionCount;
                    // read videoHeader.avatar
                    videoHeaderAvatar = videoHeader.avatar;
                    // read videoHeader.userDescription
                    videoHeaderUserDescription = videoHeader.userDescription;
                }

                // read String.valueOf(videoHeader.shareCount)
                videoHeaderShareCountToString = java.lang.String.valueOf(videoHeaderShareCount);
                // read String.valueOf(videoHeader.collectionCount)
                videoHeaderCollectionCountToString = java.lang.String.valueOf(videoHeaderCollectionCount);
        }
        // This is the same mask as the read step, so views are written only when values were just
        // read.
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The avatar string is handed to Helpers.loadImage for the avatar view.
            app.util7.Helpers.loadImage(this.avatarView, videoHeaderAvatar);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.categoryView, videoHeaderCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionCountView, videoHeaderCollectionCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameView, videoHeaderNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shareCountView, videoHeaderShareCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userDescriptionView, videoHeaderUserDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDescriptionView, videoHeaderVideoDescription);
            // The title view is cast to CommonCustomTextView, so at run time it must be that class
            // or this line throws.
            androidx.databinding.adapters.TextViewBindingAdapter.setText((CommonCustomTextView) this.videoTitleView, videoHeaderVideoTitle);
        }
    }

    /**
     * The view arguments are passed on in the same order to AbstractContractBinding.
     */
    public ContractDetailBinding(DataBindingComponent bindingComponent, View root, ImageView avatarView,
            TextView userDescriptionView, TextView categoryView, TextView collectionCountView,
            TextView videoDescriptionView, TextView nickNameView, TextView shareCountView, TextView videoTitleView) {
        super(bindingComponent, root, avatarView, userDescriptionView, categoryView, collectionCountView,
                videoDescriptionView, nickNameView, shareCountView, videoTitleView);
    }
}
