/*
 * Concrete tab-screen binding: it stores its views through TabLayoutBinding, and its one update
 * sets the bottom bar's top padding from DensityUtils.topPadding(0). All coordination goes through
 * one flag word. invalidateAll sets it to 1 and requests a rebind. executeBindings copies and
 * clears it under the lock, then applies the padding only if bit 0 was set.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import util.DensityUtils;
import view.SlidingTabNewLayout;

public final class TabPagerBinding extends TabLayoutBinding {
    /**
     * Filled once at class load with nine entries, mapped to indices 2 through 10.
     */
    public static final SparseIntArray viewIdIndex;
    public long pendingBindingFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndex = sparseIntArray;
        sparseIntArray.put(2131363445, 2);
        viewIdIndex.put(2131362163, 3);
        viewIdIndex.put(2131363274, 4);
        viewIdIndex.put(2131362462, 5);
        viewIdIndex.put(2131362472, 6);
        viewIdIndex.put(2131362609, 7);
        viewIdIndex.put(2131362970, 8);
        viewIdIndex.put(2131362495, 9);
        viewIdIndex.put(2131363157, 10);
    }

    public TabPagerBinding(DataBindingComponent component, View root, FrameLayout frameContainer, ConstraintLayout toolbar, TextView titleText, ImageView tvMessage, FrameLayout contentFrame, LinearLayout bottomBar, ImageView iconImage, SlidingTabNewLayout tabLayout, TextView leftText, TextView rightText, ViewPager viewPager) {
        super(component, root, frameContainer, toolbar, titleText, tvMessage, contentFrame, bottomBar, iconImage, tabLayout, leftText, rightText, viewPager);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are read and reset inside the lock, and the view work runs outside it. An
            // invalidateAll that arrives during that work sets the flag again, so its request is
            // not lost.
            dirtyFlags = this.pendingBindingFlags;
            this.pendingBindingFlags = 0L;
        }
        // Bit 0 is the only bit any method here sets. The padding is reapplied on the rebind that
        // follows invalidateAll and skipped when nothing is pending.
        if((1L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setPaddingTop(this.bottomBar, DensityUtils.topPadding(0));
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.pendingBindingFlags != 0L ? true : false;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.pendingBindingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int _localfieldId, Object object, int _fieldId) {
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
