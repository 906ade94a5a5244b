package com.zhpan.bannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for BannerViewPager (com.zhpan.bannerview), which no registry serves: only what this
 * app calls. The app's layouts hold it (the guide screen, the home banner card) but its code
 * gives it no pages, so it is the banner's frame alone.
 */
public class BannerViewPager extends FrameLayout {

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
