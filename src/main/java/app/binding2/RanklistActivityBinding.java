package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;

/**
 * Binds activity_ranklist_layout: the rank list screen, a title bar over tabs and their pages. It
 * has no variables, so a pass only clears the dirty flags; the screen fills the views.
 */
public final class RanklistActivityBinding extends RankListBinding {
    /** View id to slot in mapBindings. Empty: the layout marks its views with binding_N tags. */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /** All bits set until the first executeBindings. */
    public long dirtyFlags = -1L;

    public RanklistActivityBinding(DataBindingComponent bindingComponent, View root, TabLayout tabLayout,
            TitleBar titleBar, ViewPager viewPager) {
        super(bindingComponent, root, tabLayout, titleBar, viewPager);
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
