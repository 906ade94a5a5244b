/*
 * Holds the home screen's view hierarchy, including an app bar, collapsing toolbar, tab layout,
 * title bar, view pager, a rounded avatar and five text views, without binding any data to it. The
 * only state is mDirtyFlags. invalidateAll sets it to 1 and requests a rebind, executeBindings
 * resets it to 0, and hasPendingBindings reports whether it is non-zero. sIdMap is built once at
 * class load and pairs twenty fixed integer keys with the indexes 1 to 20.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HomeBindingImpl extends HomeBinding  {
    /**
     * Set to 1 by invalidateAll and cleared by executeBindings, both under synchronized(this) so
     * the check in hasPendingBindings sees a consistent value.
     */
    public long mDirtyFlags;
    public static final SparseIntArray sIdMap;

    static {
        sIdMap = new SparseIntArray();
        sIdMap.put(2131362021, 1);
        sIdMap.put(2131362022, 2);
        sIdMap.put(2131363367, 3);
        sIdMap.put(2131362451, 4);
        sIdMap.put(2131362393, 5);
        sIdMap.put(2131362460, 6);
        sIdMap.put(2131363379, 7);
        sIdMap.put(2131363226, 8);
        sIdMap.put(2131363225, 9);
        sIdMap.put(2131362752, 10);
        sIdMap.put(2131363349, 11);
        sIdMap.put(2131362017, 12);
        sIdMap.put(2131363220, 13);
        sIdMap.put(2131362332, 14);
        sIdMap.put(2131363259, 15);
        sIdMap.put(2131362082, 16);
        sIdMap.put(2131363108, 17);
        sIdMap.put(2131363102, 18);
        sIdMap.put(2131363030, 19);
        sIdMap.put(2131363441, 20);
    }


    @Override
    public final void executeBindings() {
        synchronized(this) {
            // The only work here is clearing the flag; no view property is written.
            this.mDirtyFlags = 0L;
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigning rather than ORing is enough because the flag carries a single meaning:
            // some rebind is pending.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change is ever treated as requiring a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Every variable id is reported as set, although the value is neither stored nor applied.
        return true;
    }

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root,
                           LinearLayout rootLayout, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingLayout,
                           Button button, LinearLayout linearLayout, RoundedImageView avatarImage, CoordinatorLayout coordinatorLayout,
                           TabLayout tabLayout, TitleBar titleBar, TextView firstText, TextView secondText, TextView thirdText,
                           TextView fourthText, TextView fifthText, RelativeLayout relativeLayout, ImageView imageView,
                           ViewPager viewPager) {
        // The seventeen views are passed positionally, so their order must match the base
        // constructor's parameter order exactly; swapping two views of the same type, such as the
        // five TextViews, would compile but attach each field to the wrong view.
        super(bindingComponent, root,rootLayout,appBarLayout,collapsingLayout,button,linearLayout,avatarImage,coordinatorLayout,tabLayout,titleBar,firstText,secondText,thirdText,fourthText,fifthText,relativeLayout,imageView,viewPager);
    }
}
