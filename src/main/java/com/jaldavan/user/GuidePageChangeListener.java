/*
 * Changes the guide screen's title as ViewPager pages are selected; only the selected index is
 * used, and the scroll callbacks do nothing.
 */
package com.jaldavan.user;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.util.List;

public final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
    public final List pages;
    public final TextView titleView;

    public GuidePageChangeListener(TextView titleView, List pages) {
        this.titleView = titleView;
        this.pages = pages;
    }

    @Override
    public final void onPageSelected(int i) {
        // Only the last page gets user_guide_title_2. With 3 pages, index 2 shows it and indices 0
        // and 1 show user_guide_title_3. An empty list makes the target -1, so no index matches.
        int textRes = i == this.pages.size() - 1 ? R.string.user_guide_title_2 : R.string.user_guide_title_3;
        this.titleView.setText(textRes);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }
}
