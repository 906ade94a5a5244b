/*
 * Binds a title row to a history model's title. setVariable stores the model in holderView and
 * sets dirty bit 0x1, and executeBindings copies the title into titleView when bit 0x1 or 0x2 is
 * set. There is no typed setViewModel, so setVariable with id 17 is the only way this class
 * supplies the model.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.databinding3.AbstractPanelBinding;

import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public final class HistoryTitleBinding extends AbstractPanelBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Only slot 2 is found by view id; slots 0 and 1 come from binding tags.
        viewIdMap.put(2131362461, 2);
    }

    @NonNull
    public final TextView titleView;

    public long dirtyFlags = -1L;

    public HistoryTitleBinding(@NonNull View contentView, @Nullable DataBindingComponent bindingComponent) {
        // Three slots: the root layout, the title text and the id-mapped image.
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 3, includedLayouts, viewIdMap));
    }

    private HistoryTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, Object[] bindings) {
        super(bindingComponent, contentView, (LinearLayout) bindings[0], false);
        ImageView imageView = (ImageView) bindings[2];
        ((View) this.contentView).setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        setRootTag(contentView);
        invalidateAll();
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
        if (17 == variableId) {
            // The value is cast, so passing anything other than a HistoryManagerCardViewModel or
            // null throws ClassCastException.
            holderView = (HistoryManagerCardViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(17);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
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
        HistoryManagerCardViewModel viewModel = (HistoryManagerCardViewModel) holderView;
        // The title is read only when bit 0x1 or 0x2 is set and a model is present; otherwise it
        // stays null.
        String title = (dirtyFlags & 0x3L) != 0 && viewModel != null ? viewModel.title : null;
        // With flags of 0 nothing is touched, so a rebind with no pending change leaves the text
        // as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(titleView, title);
        }
    }
}
