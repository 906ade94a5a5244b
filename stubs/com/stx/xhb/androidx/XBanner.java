package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for XBanner (com.stx.xhb.androidx), which no registry serves: only what this app calls,
 * under the obfuscated member names the app uses (f, e). A banner around a ViewPager that turns
 * to the next page every few seconds while it is on screen, from the last page back to the first.
 */
public class XBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 5000;

    /** The pager that shows the banner's pages. */
    public final ViewPager f;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = f.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int next = f.getCurrentItem() + 1;
                f.setCurrentItem(next < adapter.getCount() ? next : 0);
            }
            e();
        }
    };

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        f = new ViewPager(context);
        f.setId(generateViewId());
        addView(f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Schedules the next turn of the page, replacing one already scheduled. */
    public void e() {
        removeCallbacks(autoPlay);
        if (isAttachedToWindow()) {
            postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        e();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
