package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Gives the tab a TabLayoutMediator makes for each page its title. */
public interface TabTitleStrategy extends TabLayoutMediator.TabConfigurationStrategy {

    void setTabText(TabLayout.Tab tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        setTabText(tab, position);
    }
}
