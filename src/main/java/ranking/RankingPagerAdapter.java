/*
 * Fragment pager adapter whose page count and pages come from the fragments list, with tab titles
 * taken from one of two fixed label sets depending on how many fragments there are.
 */
package ranking;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class RankingPagerAdapter extends FragmentPagerAdapter {
    public final String[] categoryTitles = {"电影榜", "电视剧榜", "综艺榜", "动漫榜", "记录片榜"};
    public final String[] dramaTitles = {"美剧榜", "日韩剧榜", "港台剧榜"};
    public ArrayList fragments;

    public RankingPagerAdapter(FragmentManager manager) {

        // Behavior 0 is FragmentPagerAdapter's legacy mode, which marks the current page with
        // setUserVisibleHint rather than limiting the other pages' lifecycle.
        super(manager, 0);
        this.fragments = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        ArrayList list = this.fragments;
        // An empty list gives a count of 0, so the pager requests no items.
        if (list == null || list.size() <= 0) {
            return 0;
        }
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int i) {
        ArrayList list = this.fragments;
        if (list == null || list.size() <= 0) {
            return null;
        }
        return (Fragment) this.fragments.get(i);
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        ArrayList list = this.fragments;
        // Example: with 3 fragments, page 2 gets the third drama title; with 5, page 4 gets the
        // fifth category title; an index past the list gets an empty title.
        if (list == null || i < list.size()) {
            // Fewer than four pages means the drama title set is shown.
            if (this.fragments.size() < 4) {
                return this.dramaTitles[i];
            }
            return this.categoryTitles[i];
        }
        return "";
    }
}
