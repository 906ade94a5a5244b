/*
 * Binds a VideoRecommendViewModel onto a recommended-video card: the title text and a formatted
 * duration. setVariable with id 17 and setViewModel both store the model, set bit 0x1 and schedule
 * a rebind, while invalidateAll sets 0x2. executeBindings clears the flags under the lock and, if
 * either bit was set, reads the model and writes the two text views; the cover and badge views are
 * not touched here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.views.CommonCustomTextView;

public final
class VideoRecommendBinding extends AbstractVideoRecommendBinding {

    /**
     * Maps two view ids to indices 3 and 4 at class load.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131362487, 3);
        viewIdMap.put(2131363308, 4);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
            // Delegates so that both entry points share one path; a value of another type throws
            // ClassCastException in the cast.
            setViewModel((com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel) boxedVar);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Or-ing keeps a pending 0x2, and both 0x1 and 0x3 pass the 0x3 test in
            // executeBindings.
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
        long dirtyFlagsLocal = 0;
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        com.jaldavan.player.bean.viewmodel.VideoRecommendViewModel viewModel = this.viewModel;
        java.lang.String viewModelTitle = null;
        int viewModelVideoTime = 0;
        java.lang.String viewModelTitleAndViewModelVideoTime = null;

        // Example: flags 0x2 & 0x3 give 2, which is non-zero, so the model is read. A null model
        // gives a null title, and formatDuration still runs, on 0.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                    // read viewModel.videoTime
                    viewModelVideoTime = viewModel.videoTime;
                }

                // read util.AppUtils.formatDuration(viewModel.videoTime)
                viewModelTitleAndViewModelVideoTime = util.AppUtils.formatDuration(viewModelVideoTime);
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            // The formatted duration goes to durationView, even though the local's name mentions
            // the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, viewModelTitleAndViewModelVideoTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }

    /**
     * Forwards to AbstractVideoRecommendBinding, which also stores the cover, root and badge views
     * under a second set of names.
     */
    public VideoRecommendBinding(DataBindingComponent bindingComponent, View root, ImageView coverView,
            ConstraintLayout rootLayout, TextView badgeView, CommonCustomTextView durationView, TextView titleView) {
        super(bindingComponent, root, coverView, rootLayout, badgeView, durationView, titleView);
    }
}
