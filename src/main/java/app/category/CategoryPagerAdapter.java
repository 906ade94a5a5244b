package app.category;

import app.media.AppConfig;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.CommonHelpers;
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

    /**
     * The fixed "关注" page, then a page per category: the short dramas (type 32) are their home
     * page, "精选" and "少儿" the featured feed, the rest a recommend list of their category.
     */
    @Override
    public Fragment getItem(int position) {
        CategoryBean.SubCategoryBean category = categoryAt(position);
        if (category == null) {
            return (Fragment) ARouter.getInstance().build("/home/Attention").withBoolean("HOME_TAB", true).navigation();
        }
        if (CategoryBean.ELLATIA_TYPE.equals(category.getId())) {
            return (Fragment) ARouter.getInstance().build("/home/Ellatia").withString("KEY_PAGE", "home").navigation();
        }
        if ("精选".equals(category.getName()) || "少儿".equals(category.getName())) {
            return (Fragment) ARouter.getInstance().build("/home/Featured").withString("key_id", category.getId()).navigation();
        }
        return (Fragment) ARouter.getInstance().build("/home/Recommend").withString("KEY_CATE_ID", category.getId()).navigation();
    }

    @Override
    public int getCount() {
        return AppConfig.getInstance().getAdolescentModel() ? categories.size() : categories.size() + 1;
    }

    /** The category a page shows, as getPageTitle counts them; null for the "关注" page. */
    private CategoryBean.SubCategoryBean categoryAt(int position) {
        int index = AppConfig.getInstance().getAdolescentModel() ? position : position - 1;
        return index < 0 ? null : categories.get(index);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // In this mode position n maps to categories[n]. Otherwise position 0 is the fixed "关注"
        // tab, and position 3 maps to categories[2]. Out-of-range positions give an empty title.
        if (AppConfig.getInstance().getAdolescentModel()) {
            // 该模式下没有“关注”页，position 直接对应分类下标
            if (CommonHelpers.h(categories) || position < 0 || position >= categories.size()) return "";
            return categories.get(position).getName();
        }
        if (position == 0) {
            return "关注";
        }
        int categoryIndex = position - 1;
        if (CommonHelpers.h(categories) || categoryIndex < 0 || categoryIndex >= categories.size()) return "";
        return categories.get(categoryIndex).getName();
    }

    /** A page is known by its category, so the pager finds each page's own fragment again. */
    @Override
    public long getItemId(int position) {
        CategoryBean.SubCategoryBean category = categoryAt(position);
        return category == null ? -1L : category.getType_id();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
