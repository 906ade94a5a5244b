package category;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;

public final class CategoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * The categories as the answer gave them, one page each; it starts empty.
     */
    public final ArrayList subCategories;

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        // Behavior 0 is BEHAVIOR_SET_USER_VISIBLE_HINT, so visibility reaches fragments through
        // setUserVisibleHint.
        super(fragmentManager, 0);
        this.subCategories = new ArrayList();
    }

    /** A category opens the community page that its English name names, e.g. "/community/Live". */
    @Override // androidx.fragment.app.FragmentPagerAdapter
    public final Fragment getItem(int position) {
        CategoryBean.SubCategoryBean category = (CategoryBean.SubCategoryBean) this.subCategories.get(position);
        return (Fragment) ARouter.getInstance().build("/community/" + category.getType_en()).navigation();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final int getCount() {
        return this.subCategories.size();
    }

    @Override // androidx.viewpager.widget.PagerAdapter
    public final CharSequence getPageTitle(int position) {
        // Elements must be SubCategoryBean. A position at or past the list size throws
        // IndexOutOfBoundsException.
        return ((CategoryBean.SubCategoryBean) this.subCategories.get(position)).getName();
    }
}
