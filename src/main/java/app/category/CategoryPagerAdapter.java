package app.category;

import app.media.AppConfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bumptech.glide.d_2;
import com.jaldavan.common.bean.CategoryBean;

import java.util.ArrayList;

/**
 * 分类页的 ViewPager 适配器，页标题取自分类列表。
 */
public final class CategoryPagerAdapter extends FragmentPagerAdapter {

    public final ArrayList<CategoryBean.SubCategoryBean> categories = new ArrayList<>();

    public CategoryPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // In this mode position n maps to categories[n]. Otherwise position 0 is the fixed "关注"
        // tab, and position 3 maps to categories[2]. Out-of-range positions give an empty title.
        if (AppConfig.getInstance().getAdolescentModel()) {
            // 该模式下没有“关注”页，position 直接对应分类下标
            if (d_2.h(categories) || position < 0 || position >= categories.size()) return "";
            return categories.get(position).getName();
        }
        if (position == 0) {
            return "关注";
        }
        int categoryIndex = position - 1;
        if (d_2.h(categories) || categoryIndex < 0 || categoryIndex >= categories.size()) return "";
        return categories.get(categoryIndex).getName();
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
