/*
 * Binds a ReplyViewModel onto a reply row: avatar image, like count, reply text and nick name.
 * setVariable with id 17 stores the model, sets bit 0x1 and schedules a rebind. executeBindings
 * clears the flags under the lock and, if bit 0x1 or 0x2 was set, reads the model and writes four
 * views. The view fields and viewModel come from CustomTextBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.databinding.CustomTextBinding;

public final
class ReplyItemBinding extends CustomTextBinding {

    /**
     * Maps one view id to index 5 and is filled at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363334, 5);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh; executeBindings masks with 0x3, so this bit and the
            // setter's 0x1 both lead to a write.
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
            // An argument that is not a ReplyViewModel throws ClassCastException here, before any
            // flag changes.
            viewModel = (com.jaldavan.player.bean.viewmodel.ReplyViewModel) boxedVar;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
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
            // Taking and clearing the flags in one locked step keeps a change made during the view
            // writes for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.jaldavan.player.bean.viewmodel.ReplyViewModel viewModel = (com.jaldavan.player.bean.viewmodel.ReplyViewModel) this.viewModel;
        java.lang.String viewModelNickName = null;
        int viewModelLikeCount = 0;
        java.lang.String viewModelLikeCountToString = null;
        java.lang.String viewModelAvatar = null;
        java.lang.String viewModelReplyMessage = null;

        if ((dirtyFlagsLocal & 0x3L) != 0) {

                // With a null model the views get null text, and the like count shows "0" because
                // String.valueOf runs on the default 0.
                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.nickName;
                    // read viewModel.likeCount
                    viewModelLikeCount = viewModel.likeCount;
                    // read viewModel.avatar
                    viewModelAvatar = viewModel.avatar;
                    // read viewModel.replyMessage
                    viewModelReplyMessage = viewModel.replyMessage;
                }

                // read String.valueOf(viewModel.likeCount)
                viewModelLikeCountToString = java.lang.String.valueOf(viewModelLikeCount);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            app.util7.Helpers.loadImage(this.coverView, viewModelAvatar);
            // The like count string lands in contentText and the reply message in dateText; these
            // targets are fixed here, whatever the field names suggest.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelLikeCountToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelReplyMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelNickName);
        }
    }

    /**
     * The views are forwarded to CustomTextBinding in argument order.
     */
    public ReplyItemBinding(DataBindingComponent bindingComponent, View root, ImageView cover, TextView description,
            TextView message, TextView title) {
        super(bindingComponent, root, cover, description, message, title);
    }
}
