package view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaldavan.home.R;

/**
 * Scrolling strip of tabs over a ViewPager, one per page, titled by the pager adapter's page
 * titles. tabsContainer holds the tabs in page order; each tab is a text view with the id
 * tv_tab_title, which HomeFragment restyles for the selected page. A tap selects its page, and
 * the strip marks the selected tab and scrolls to keep it in view.
 */
public class SlidingTabNewLayout extends HorizontalScrollView {
    public final LinearLayout tabsContainer;
    private ViewPager viewPager;
    /** A plain tab's text colours, the theme's own. */
    private final ColorStateList plainColors;

    public SlidingTabNewLayout(Context context) {
        this(context, null);
    }

    public SlidingTabNewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        plainColors = new TextView(context).getTextColors();
    }

    /** Builds a tab for each page of pager's adapter (set before), again whenever its pages change, and follows its page changes. */
    public void setViewPager(ViewPager pager) {
        if (pager == null || pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter is not set");
        }
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        pager.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
        notifyDataSetChanged();
    }

    /** One tab per page of the pager's adapter, titled by its page title. */
    public void notifyDataSetChanged() {
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        tabsContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setId(R.id.tv_tab_title);
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            final int page = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(page));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTab(viewPager.getCurrentItem());
    }

    /** The selected page's tab reads bold, larger and dark, as HomeFragment styles it; the others plain. */
    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTypeface(i == position ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tab.setTextSize(i == position ? 16 : 14);
            tab.setTextColor(i == position ? ColorStateList.valueOf(getContext().getColor(R.color.home_tab_text_selected)) : plainColors);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }
}
