/*
 * Binds a favorites-style screen that has a title, a tab strip, tab buttons and a ViewPager2, all
 * handed ready-made to FavoritesActivityBinding. With no variables and no observed fields, its
 * only state is the dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package user.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.common.views.TitleView;
import com.jaldavan.user.R;
import com.google.android.material.tabs.TabLayout;

public final class MainTabBinding extends FavoritesActivityBinding {

    /**
     * Slot indices 1 to 7 for the app bar, the cancel view, the tab row and the four tab button
     * ids; each index is used once.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_favorites, 1);
        sViewsWithIds.put(R.id.cancel, 2);
        sViewsWithIds.put(R.id.ll_tab, 3);
        sViewsWithIds.put(R.id.btn_add_contact, 4);
        sViewsWithIds.put(R.id.btn_chat, 5);
        sViewsWithIds.put(R.id.btn_conversation, 6);
        sViewsWithIds.put(R.id.btn_my, 7);
    }
    /**
     * Zero means nothing is pending; only invalidateAll sets it, to 1.
     */
    public long mDirtyFlags;

    public MainTabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                          TextView cancel, View divider, LinearLayout llTab, TextView tvTitle, TabLayout tabs, TitleView title, ViewPager2 viewPager
    ) {
        super(bindingComponent, root, cancel, divider, llTab, tvTitle, tabs, title, viewPager
        );
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is reported as handled and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the framework that no observed field change needs a rebind; this
        // binding observes none.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
