package tabs;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/** Sets up the tab a TabLayoutMediator makes for each page. */
public interface TabConfigurator extends TabLayoutMediator.TabConfigurationStrategy {

    void configureTab(TabLayout.Tab tab, int position);

    @Override
    default void onConfigureTab(TabLayout.Tab tab, int position) {
        configureTab(tab, position);
    }
}
