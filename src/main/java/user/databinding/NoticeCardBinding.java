/*
 * Binds a notice card from a NoticeManagerCardViewModel. setViewModel stores the model and raises
 * dirty bit 0x1. When bit 0x1 or 0x2 is set, executeBindings puts the model's content into
 * contentView and passes its thumb to Helpers.loadRoundedImage for thumbView. The caller passes
 * the views in rather than this class finding them in a layout.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util7.Helpers;

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public final class NoticeCardBinding extends AbstractNoticeCardBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131363092, 3);
        viewIdMap.put(2131362392, 4);
        viewIdMap.put(2131363374, 5);
        viewIdMap.put(2131363379, 6);
        viewIdMap.put(2131363375, 7);
        viewIdMap.put(2131363095, 8);
    }

    /**
     * There is no initializer and the constructor does not call invalidateAll, so this starts at
     * 0. hasPendingBindings stays false until setViewModel or invalidateAll runs.
     */
    public long dirtyFlags;

    public NoticeCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, @NonNull TextView title, @NonNull ImageView thumbView,
                             @NonNull TextView contentView2, @NonNull ImageView actionIcon, @NonNull TextView countView, @NonNull ImageView moreIcon) {
        // Arguments go by position: the parameter named title becomes the contentView field and
        // contentView2 becomes titleView.
        super(bindingComponent, contentView, title
                , thumbView, contentView2, actionIcon
                , countView, moreIcon);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 17 is accepted. For any other id nothing is stored and false is returned.
        if (17 == variableId) {
            setViewModel((NoticeManagerCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable NoticeManagerCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NoticeManagerCardViewModel ViewModel = viewModel;
        String thumb = null;
        String content = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // Without a model, content and thumb stay null and are still passed to the text view
            // and the image loader.
            if (ViewModel != null) {
                thumb = ViewModel.thumb;
                content = ViewModel.content;
            }

            TextViewBindingAdapter.setText(this.contentView, content);
            Helpers.loadRoundedImage(thumbView, thumb);
        }

    }
}
