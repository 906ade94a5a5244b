/*
 * Labels TabLayout tabs by position from a list of strings, as the title strategy for
 * TabLayoutMediator. Both modes behave the same way. A tab gets text only when
 * CommonHelpers.h(items) is false and the position lies within the list; otherwise it keeps its
 * current text.
 */
package app.album.adapter;

import com.bumptech.glide.CommonHelpers;

import java.util.ArrayList;

import com.google.android.material.tabs.TabLayout;
import tabs.TabTitleStrategy;

public final class TabTitleProvider implements TabTitleStrategy {
    public final int mode;
    public final ArrayList items;

    public TabTitleProvider(ArrayList items, int mode) {
        this.mode = mode;
        this.items = items;
    }

    @Override
    public void setTabText(TabLayout.Tab tab, int position) {
        switch (mode) {
            case 0: {
                ArrayList<String> tabNames = items;
                if (!CommonHelpers.h(tabNames) && position < tabNames.size()) {
                    tab.setText(tabNames.get(position));
                }
                return;
            }
            default: {
                ArrayList<String> tabNames = items;
                if (!CommonHelpers.h(tabNames) && position < tabNames.size()) {
                    tab.setText(tabNames.get(position));
                }
                return;
            }
        }
    }

    /**
     * Mode 2 with an empty list: no position is below size 0, so no tab ever gets text.
     */
    public TabTitleProvider() {
        this.mode = 2;
        this.items = new ArrayList<>();
    }
}
