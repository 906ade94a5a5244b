/*
 * Concrete binding for the tabbed pager layout with no bound variables. Its data-binding part only
 * keeps a dirty flag that invalidateAll sets and executeBindings clears, while the tab, pager and
 * container views come from AbstractTabBinding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final
class TabPagerBinding extends AbstractTabBinding {

    /**
     * Maps twenty-five view ids to indices 1 to 25 at class load; putting a key a second time
     * would replace its earlier index.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(2131363124, 1);
        viewIdMap.put(2131362357, 2);
        viewIdMap.put(2131363021, 3);
        viewIdMap.put(2131361998, 4);
        viewIdMap.put(2131362008, 5);
        viewIdMap.put(2131361985, 6);
        viewIdMap.put(2131361992, 7);
        viewIdMap.put(2131361984, 8);
        viewIdMap.put(2131361995, 9);
        viewIdMap.put(2131361994, 10);
        viewIdMap.put(2131361972, 11);
        viewIdMap.put(2131363030, 12);
        viewIdMap.put(2131363448, 13);
        viewIdMap.put(2131361977, 14);
        viewIdMap.put(2131361980, 15);
        viewIdMap.put(2131362001, 16);
        viewIdMap.put(2131361982, 17);
        viewIdMap.put(2131361976, 18);
        viewIdMap.put(2131361975, 19);
        viewIdMap.put(2131361974, 20);
        viewIdMap.put(2131362011, 21);
        viewIdMap.put(2131362009, 22);
        viewIdMap.put(2131362003, 23);
        viewIdMap.put(2131362542, 24);
        viewIdMap.put(2131362861, 25);
    }

    public long dirtyFlags;

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Only bit 0x1 is used, and any non-zero value means a bind pass is due.
            dirtyFlags = 1;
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
        // Returns true for any id, so callers treat every variable as accepted although none is
        // kept.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // The lock pairs with invalidateAll and hasPendingBindings, which read and write
        // dirtyFlags under the same monitor, possibly from other threads.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * In AbstractTabBinding, topView becomes emptyView and tabcontainer becomes contentContainer.
     */
    public TabPagerBinding(DataBindingComponent bindingComponent, View root, View topView, LinearLayout linear,
            FrameLayout tabcontainer, TabLayout tabLayout, View titleView, ViewPager viewpager) {
        super(bindingComponent, root, topView, linear, tabcontainer, tabLayout, titleView, viewpager);
    }
}
