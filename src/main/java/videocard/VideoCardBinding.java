/*
 * Binds a VideoCardViewModel to a card's two text views. setVariable stores the model for variable
 * id 17 and sets dirty bit 1, invalidateAll sets bit 2, and both request a rebind. executeBindings
 * then reads and clears the flags under the lock, formats the model's videoTime with
 * AppUtils.formatDuration, and writes that text to titleText and the title to descriptionText. A
 * null model still refreshes the views, with a null title and a duration formatted from 0. Changes
 * to the model's fields never trigger a rebind; only a new setVariable or invalidateAll does.
 */
package videocard;

import app.databinding.ThemesBaseBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.jaldavan.common.views.CommonCustomTextView;

import util.AppUtils;

public final class VideoCardBinding extends ThemesBaseBinding {

    /**
     * Maps layout view ids to their slots in the binding's view array; filled once in the static
     * block.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131362487, 3);
        sparseIntArray.put(2131363308, 4);
    }

    public VideoCardBinding(DataBindingComponent dataBindingComponent, View view, RelativeLayout relativeLayout, CommonCustomTextView commonCustomTextView, TextView textView) {
        super(dataBindingComponent, view, relativeLayout, commonCustomTextView, textView);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        String duration;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a bit set during the rest
            // of this method schedules another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        VideoCardViewModel videoCardViewModel = (VideoCardViewModel) this.viewModel;
        String title = null;
        // Mask 3 covers the setVariable bit (1) and the invalidateAll bit (2); e.g. flags 2 after
        // invalidateAll gives 2 & 3 = 2, so the views refresh.
        long changed = flags & 3;
        if (changed != 0) {
            int videoTime;
            if (videoCardViewModel != null) {
                title = videoCardViewModel.title;
                videoTime = videoCardViewModel.videoTime;
            } else {
                videoTime = 0;
            }
            duration = AppUtils.formatDuration(videoTime);
        } else {
            duration = null;
        }
        // The views are written only when a relevant bit was dirty, so a pass with nothing dirty
        // leaves their text alone.
        if (changed != 0) {
            TextViewBindingAdapter.setText((CommonCustomTextView) this.titleText, duration);
            TextViewBindingAdapter.setText(this.descriptionText, title);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int id) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Returning false tells the caller this binding does not use that variable id.
        if (17 != variableId) {
            return false;
        }
        this.viewModel = (VideoCardViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Listeners of property 17 are told first, then requestRebind schedules executeBindings to
        // apply the new model.
        notifyPropertyChanged(17);
        super.requestRebind();
        return true;
    }
}
