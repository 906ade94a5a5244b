package U4;

import com.google.android.material.tabs.TabLayout;

/** Keeps a tab strip's selection and indicator in step with the pager it sits over. */
public final class i_2 extends TabLayout.TabLayoutOnPageChangeListener {
    public i_2(TabLayout tabLayout) {
        super(tabLayout);
    }
}
