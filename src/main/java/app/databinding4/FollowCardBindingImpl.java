/*
 * Fills a follow card from a FollowCardViewModel. setViewModel records the model, sets dirty bit 1
 * and requests a rebind. executeBindings then copies the title, description, avatar URL, cover URL
 * and a formatted duration into the views. invalidateAll sets bit 2 so the same pass runs without
 * a model change. dirtyFlags is shared by these methods and is read or written only under the
 * instance lock.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import util.AppUtils;
import app.util7.Helpers;

import com.jaldavan.common.views.CommonCustomTextView;
import com.jaldavan.home.nominate.bean.viewmodel.FollowCardViewModel;

public final class FollowCardBindingImpl extends FollowCardBinding {

    public long dirtyFlags;
    /**
     * Filled once, when the class loads, with two view id to index pairs.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131362523, 6);
        sViewsWithIds.put(2131362482, 7);
    }

    public FollowCardBindingImpl(DataBindingComponent bindingComponent, View root, ImageView avatarImage, ImageView coverImage, TextView descriptionView, TextView titleView, CommonCustomTextView durationView) {
        super(bindingComponent, root, avatarImage, coverImage, descriptionView, titleView, durationView);
    }

    @Override
    public final void executeBindings() {
        long bits;
        synchronized (this) {
            // Snapshot and clear together, so a model set while binding is running leaves new bits
            // behind and triggers another pass.
            bits = dirtyFlags;
            dirtyFlags = 0L;
        }
        FollowCardViewModel model = viewModel;
        // setViewModel leaves 1, invalidateAll leaves 2, and both together leave 3; each passes
        // the mask, while 0 skips every read and view update.
        long j2 = bits & 3L;
        String avatarUrl = null;
        String description = null;
        String title = null;
        String coverUrl = null;
        String duration = null;

        if (j2 != 0L) {
            if (model != null) {
                title = model.title;
                description = model.description;
                avatarUrl = model.authorUrl;
                coverUrl = model.coverUrl;
            }
            // The duration is formatted even with no model: a null model formats 0 instead of
            // skipping the call.
            duration = AppUtils.formatDuration(model != null ? model.videoTime : 0);
        }

        if (j2 != 0L) {
            // Views are touched only when bits were pending. Null URLs and texts from a missing
            // model are passed on unchanged.
            Helpers.loadImage(this.avatarImage, avatarUrl);
            Helpers.loadRoundedImage(this.coverImage, coverUrl);
            TextViewBindingAdapter.setText(this.descriptionView, description);
            TextViewBindingAdapter.setText(this.titleView, title);
            TextViewBindingAdapter.setText(this.durationView, duration);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object localFieldObj, int bitsIndex) {
        return false;
    }

    @Override
    public final boolean setVariable(int field, Object value) {
        if (17 == field) {
            // Only id 17 is bound. The value must be a FollowCardViewModel or null, or the cast
            // throws.
            this.setViewModel((FollowCardViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(FollowCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several
        // setViewModel calls before the pass are handled by one pass that reads the latest model.
        notifyPropertyChanged(17);
        this.requestRebind();
    }
}
