/*
 * Onboarding screen routed at "/user/Onboarding". Three guide page layouts feed a ViewPager
 * through GuidePagerAdapter. The same list is given to the skip text's CardClickListener and to
 * the page change listener, so all three see the same pages. The tv_vip view gets its own
 * VipClickListener.
 */
package com.jaldavan.user;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.home.card.CardClickListener;
import pager.GuidePagerAdapter;
import systembar.BarStyler;

import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.Arrays;
import java.util.List;

@Route(path = "/user/Onboarding")
public class OnboardingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);

        BarStyler barStyler = BarStyler.of(this);
        // Colour 0 is fully transparent.
        barStyler.config.statusBarColor = 0;
        barStyler.apply();
        final ViewPager vp_guide_pager = findViewById(R.id.vp_guide_pager);
        // Pages follow this list, not the layout names: item_guide3 is the second page and
        // item_guide2 the third.
        final List<Integer> mDatas = Arrays.asList(
                R.layout.item_guide1,
                R.layout.item_guide3,
                R.layout.item_guide2);

        TextView tv_jump = findViewById(R.id.tv_jump);
        // Shares mDatas with the adapter, so adding a page to the list reaches the skip handler
        // too.
        tv_jump.setOnClickListener(new CardClickListener(this, vp_guide_pager, 14, mDatas));
        vp_guide_pager.addOnPageChangeListener(new GuidePageChangeListener(tv_jump, mDatas));
        GuidePagerAdapter adapter = new GuidePagerAdapter(1, mDatas);
        vp_guide_pager.setAdapter(adapter);
        findViewById(R.id.tv_vip).setOnClickListener(new VipClickListener(this, 7));
    }

}
