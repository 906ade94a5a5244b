/*
 * Binds a notice row. The constructor maps six views and keeps the content text, time text and
 * cover image. setViewModel stores a NoticeManagerCardViewModel with dirty bit 0x1, and
 * executeBindings copies the model's content and create_time into the two text views whenever bit
 * 0x1 or 0x2 is set.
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

import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

public final class NoticeContentBinding extends AbstractNoticeContentBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Three id-mapped views go to slots 3, 4 and 5. Slots 0 to 2 are the tagged root and the
        // two text views.
        viewIdMap.put(2131362682, 3);
        viewIdMap.put(2131362683, 4);
        viewIdMap.put(2131362806, 5);
    }

    @NonNull
    public final TextView contentView;

    public long dirtyFlags = -1L;

    public NoticeContentBinding(@NonNull View contentView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 6, includedLayouts, viewIdMap));
    }

    private NoticeContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, Object[] bindings) {
        // Slot 5 becomes coverView and, through the base constructor, unreadDot as well; slot 1
        // becomes timeView.
        super(bindingComponent, contentView, (ImageView) bindings[5], (TextView) bindings[1]);
        ImageView imageView = (ImageView) bindings[3];
        TextView textView = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // Declared in this class rather than the base, so only code holding a NoticeContentBinding
        // reaches the content text.
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        timeView.setTag(null);
        setRootTag(contentView);
        // The flags start at -1 and are narrowed to 0x2 here, so the first rebind fills both
        // texts.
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
        // 17 is the only accepted id. A value of another type for it throws ClassCastException in
        // the cast.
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
        String content = null;
        String create_time = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, both texts are set to null, which blanks the row.
            if (ViewModel != null) {
                content = ViewModel.content;
                create_time = ViewModel.create_time;
            }

            TextViewBindingAdapter.setText(this.contentView, content);
            TextViewBindingAdapter.setText(this.timeView, create_time);
        }

    }
}
