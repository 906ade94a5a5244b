package tabs;

import com.google.android.material.tabs.TabLayout;

/** A tab selection listener that may leave out the unselected callback. */
public interface TabLayoutListener extends TabLayout.OnTabSelectedListener {

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }
}
