/*
 * Feeds layout pages to a ViewPager: each page is inflated from the layout id at its position and
 * added to the container. The inflated view is also the page's key, so isViewFromObject compares
 * by identity and destroyItem removes that same view.
 */
package pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages of the guide pager. Kind 1 pages are layouts: each page inflates the layout id at its
 * position.
 */
public final class GuidePagerAdapter extends PagerAdapter {
    public final int kind;
    public final List<Integer> pages;

    public GuidePagerAdapter(int kind, List<Integer> pages) {
        this.kind = kind;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never asked for one.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the next line adds the view; with true, inflate would
        // return the container instead of the page.
        View page = LayoutInflater.from(container.getContext()).inflate(pages.get(position), container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
