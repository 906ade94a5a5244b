/*
 * Serves an assigned fragment list as pager pages with three fixed tab titles. A null or empty
 * list yields zero pages, and positions past the title array get an empty title.
 */
package album.episode;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class DetailPagerAdapter extends FragmentPagerAdapter {

    public final String[] titles = {"简介", "评论", "创作助手"};
    public ArrayList<Fragment> fragments;
    public int pageIndex;

    public DetailPagerAdapter(FragmentManager p0) {
        super(p0, BEHAVIOR_SET_USER_VISIBLE_HINT);
    }

    @Override
    public int getCount() {
        return fragments != null && fragments.size() > 0 ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int p1) {
        return fragments != null && fragments.size() > 0 ? fragments.get(p1) : null;
    }

    @Override
    public CharSequence getPageTitle(int p1) {
        return p1 < this.titles.length ? this.titles[p1] : "";
    }
}
