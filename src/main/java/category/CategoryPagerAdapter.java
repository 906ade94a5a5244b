package category;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Raw list read only by getPageTitle; it starts empty.
     */
    public final ArrayList subCategories;

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so visibility reaches fragments through
        // setUserVisibleHint.
        super(fragmentManager, 0);
        this.subCategories = new ArrayList();
    }

    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        return null;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return 0;
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int position) {
        // Elements must be SubCategoryBean. A position at or past the list size throws
        // IndexOutOfBoundsException.
        return ((CategoryBean.SubCategoryBean) this.subCategories.get(position)).getName();
    }
}
