/*
 * Provides a binding for a full video card layout with fourteen views, passed unchanged to the
 * superclass constructor, and with no data flowing into them. executeBindings only clears
 * dirtyFlags. invalidateAll sets it to 2 and requests a rebind, so hasPendingBindings is true
 * until that pass. A static table records fourteen view ids, each with an index from 1 to 14.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.contract.VideoCardViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideoCardBindingImpl extends VideoCardBinding2 {

    public long dirtyFlags;

    public static final SparseIntArray sViewsWithIds;

    public VideoCardBindingImpl(DataBindingComponent bindingComponent, View root, TextView durationView, LinearLayout infoLayout, TextView playCountView, TextView likeCountView, ImageView more, RelativeLayout coverGroup, FrameLayout videoLayouter, TextView commentCountView, TextView labelView, TextView authorName, TextView createTime, RoundedImageView coverView, TextView titleView, ImageView authorAvatar) {
        super(bindingComponent, root, durationView, infoLayout, playCountView, likeCountView, more, coverGroup, videoLayouter, commentCountView, labelView, authorName, createTime, coverView, titleView, authorAvatar);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There is nothing to read or apply, so a pass only resets the pending flag.
            dirtyFlags = 0L;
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
            // Any nonzero value makes hasPendingBindings true; executeBindings never inspects
            // which bit is set.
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
        // Only id 17 is accepted, and a value that is neither a VideoCardViewModel nor null makes
        // the cast throw; other ids return false.
        if (17 == field) {
            // The model is only type-checked; nothing in this layout is bound to it
            VideoCardViewModel model = (VideoCardViewModel) value;
            // The value is not stored, so no rebind is requested and dirtyFlags stays unchanged.
            return true;
        }
        return false;
    }

    static {
        // The table is built in a local variable and then published; its indexes run from 1 to 14
        // in insertion order.
        SparseIntArray mappings = new SparseIntArray();
        sViewsWithIds = mappings;
        mappings.put(2131363365, 1);
        mappings.put(2131363379, 2);
        mappings.put(2131363366, 3);
        mappings.put(2131363331, 4);
        mappings.put(2131362620, 5);
        mappings.put(2131362430, 6);
        mappings.put(2131363021, 7);
        mappings.put(2131362809, 8);
        mappings.put(2131362052, 9);
        mappings.put(2131363240, 10);
        mappings.put(2131363339, 11);
        mappings.put(2131363358, 12);
        mappings.put(2131362153, 13);
        mappings.put(2131362154, 14);
    }
}
