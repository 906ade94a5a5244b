/*
 * Binds a history card. The constructor maps the layout's views, setViewModel stores a model and
 * raises dirty bit 0x1, and executeBindings copies title, create time and a progress label into
 * the text views. invalidateAll raises bit 0x2 instead. All reads and writes of dirtyFlags happen
 * under the binding's lock.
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

import app.audio.StringUtils;

import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

public final class HistoryCardBinding extends AbstractHistoryCardBinding {

    /**
     * Sends views found by their id to bindings slots 4 and 5. Slots 0 to 3 are found through
     * their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray viewIdMap;

    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView createTimeView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131362386, 4);
        viewIdMap.put(2131362461, 5);
    }

    public HistoryCardBinding(@NonNull View contentView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 6, (IncludedLayouts) null, viewIdMap));
    }

    private HistoryCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View contentView, Object[] bindings) {
        // Slot 0 is the root LinearLayout, slot 2 the progress text, and slots 4 and 5 the two
        // id-mapped image views.
        super(bindingComponent, contentView, (ImageView) bindings[4], (LinearLayout) bindings[0], (ImageView) bindings[5], (TextView) bindings[2]);
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        createTimeView = (TextView) bindings[3];
        createTimeView.setTag(null);
        progressTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(contentView);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-redraw bit. That bit covers them, because
            // executeBindings tests 0x1 and 0x2 together.
            dirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the only variable id this binding accepts. Any other id stores nothing and returns
        // false.
        if (17 == variableId) {
            setViewModel((HistoryManagerCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable HistoryManagerCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Example: after construction the flags are 0x2. This makes them 0x3, and
            // executeBindings later sees 0x3 & 0x3 != 0 and sets all three texts.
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
        // The flags are read and cleared in one locked step. A setViewModel that lands after the
        // snapshot raises a new bit and causes another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HistoryManagerCardViewModel ViewModel = viewModel;
        String create_time = null;
        String progress_format = null;
        String title = null;
        String progress_text = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves title, create_time and progress_text null.
                if (ViewModel != null) {
                    create_time = ViewModel.create_time;
                    progress_text = ViewModel.progress_text;
                    title = ViewModel.title;
                }

                // The label is built by StringUtils.concat from a fixed prefix plus progress_text.
                // It is recomputed even when the model is null.
                progress_format = StringUtils.concat("观看至 ", progress_text);

        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, title);
                TextViewBindingAdapter.setText(this.createTimeView, create_time);
                TextViewBindingAdapter.setText(this.progressTextView, progress_format);
        }
    }
}
