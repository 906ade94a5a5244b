package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binds community_fragment_community: the community tab, its search and filter buttons over the
 * channel tabs and pages. It has no variables, so a pass only clears the dirty flags; the screen
 * fills the views of FeaturedViewModel.
 */
public final class CommunityFragmentCommunityBinding extends FeaturedViewModel {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public CommunityFragmentCommunityBinding(DataBindingComponent bindingComponent, View root,
            ConstraintLayout rootLayout, ImageView searchButton, TextView filterButton, TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, root, rootLayout, searchButton, filterButton, tabLayout, viewPager);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
