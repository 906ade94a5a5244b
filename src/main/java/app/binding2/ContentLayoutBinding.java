/*
 * Binding for an album detail item layout that holds its views through AlbumDetailItemBinding but
 * binds no data. setVariable accepts any id and stores nothing, and executeBindings only clears
 * the dirty flag. invalidateAll sets a single bit and requests a rebind, so hasPendingBindings
 * reports true from that call until the next executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jaldavan.common.views.CommonCustomTextView;

public final class ContentLayoutBinding extends AlbumDetailItemBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Only bit 0x1 is ever set, by invalidateAll; executeBindings resets it to zero.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362487, 1);
        sViewsWithIds.put(2131363415, 2);
        sViewsWithIds.put(2131363343, 3);
        sViewsWithIds.put(2131363345, 4);
        sViewsWithIds.put(2131363350, 5);
        sViewsWithIds.put(2131363322, 6);
        sViewsWithIds.put(2131362445, 7);
        sViewsWithIds.put(2131363289, 8);
        sViewsWithIds.put(2131363270, 9);
        sViewsWithIds.put(2131363269, 10);
    }

    public ContentLayoutBinding(DataBindingComponent bindingComponent, View contentView, ImageView albumCover, ImageView ageIcon, TextView artistNameText, TextView titleCopyrightText, TextView subTitleText, TextView timeText, CommonCustomTextView titleText, CommonCustomTextView itemTitleText, TextView durationText, ConstraintLayout container, View bottomLine) {
        super(bindingComponent, contentView, albumCover, ageIcon, artistNameText, titleCopyrightText, subTitleText,
                timeText, titleText, itemTitleText, durationText, container, bottomLine);
    }

    @Override
    public final void executeBindings() {
        // No view is written; clearing the flag under the lock is what ends the pending state that
        // hasPendingBindings sees.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and discards the value, so callers see any variable as
        // accepted.
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
