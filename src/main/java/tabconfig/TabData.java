package tabconfig;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

/** Tab titles in page order: the tab of each page gets the title at its position. */
public final class TabData implements TabLayoutMediator.TabConfigurationStrategy {
    public List<String> tabs;

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        if (tabs != null && position < tabs.size()) {
            tab.setText(tabs.get(position));
        }
    }
}
