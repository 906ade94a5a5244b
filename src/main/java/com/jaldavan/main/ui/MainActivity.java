package com.jaldavan.main.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import app.main.callbacks.MainCountdownTimer;
import app.main.callbacks.MainTabPageListener;
import app.media.AppConfig;
import binding.MainActivityBinding;
import immersion.ImmersionBar;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.dialog.RedPacketPopUp;

import me.majiajie.pagerbottomtabstrip.NavigationController;

/**
 * The main screen: the home, community, more and user tabs, each the fragment that its ARouter
 * path opens, switched by the bottom bar. In adolescent mode it counts down the play allowance.
 */
public class MainActivity extends AppCompatActivity {
    /** The tabs' fragment paths, in bottom bar order. */
    public static final String[] TAB_PATHS = {"/home/Home", "/community/Community", "/more/More", "/user/User"};
    public static final String[] TAB_TITLES = {"首页", "社区", "更多", "我的"};
    public static final int[] TAB_ICONS = {android.R.drawable.ic_menu_view, android.R.drawable.ic_menu_agenda,
            android.R.drawable.ic_menu_more, android.R.drawable.ic_menu_myplaces};

    public MainActivityBinding binding;
    public NavigationController navigationController;
    /** Adolescent mode's remaining play time in ms; MainCountdownTimer keeps it current. */
    public long playUnitTime;
    public MainCountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, 2131558689);
        Fragment[] pages = new Fragment[TAB_PATHS.length];
        for (int i = 0; i < pages.length; i++) {
            Object page = ARouter.getInstance().build(TAB_PATHS[i]).navigation(this);
            // A tab whose fragment is not in the build stays empty.
            pages[i] = page instanceof Fragment ? (Fragment) page : new Fragment();
        }
        binding.viewPager.setOffscreenPageLimit(pages.length);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        navigationController = binding.navigationView.material()
                .addItem(TAB_ICONS[0], TAB_TITLES[0])
                .addItem(TAB_ICONS[1], TAB_TITLES[1])
                .addItem(TAB_ICONS[2], TAB_TITLES[2])
                .addItem(TAB_ICONS[3], TAB_TITLES[3])
                .build();
        navigationController.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new MainTabPageListener(this));
        updateStatusBar(false);
        startAdolescentCountdown();
        showActivityPopup();
    }

    /** The start-up activity popup (red packet), when the config turns it on ("1"). */
    public void showActivityPopup() {
        if (!"1".equals(getSharedPreferences("settings", MODE_PRIVATE).getString("activity_dialog_open", "0"))) return;
        RedPacketPopUp popup = new RedPacketPopUp(this);
        popup.activity = this;
        popup.show();
    }

    /** In adolescent mode, counts down what is left of the stored play allowance. */
    public void startAdolescentCountdown() {
        AppConfig.getInstance();
        if (!Boolean.TRUE.equals(AppConfig.getAdolescentModel())) return;
        playUnitTime = getSharedPreferences("settings", MODE_PRIVATE).getLong("AdolescentModelPlayUnitTime", 0L);
        if (playUnitTime <= 0L) {
            showAdolescentDialog();
            return;
        }
        countdownTimer = new MainCountdownTimer(this, playUnitTime);
        countdownTimer.start();
    }

    /** The allowance is used up: the adolescent password screen asks for the guardian's password. */
    public void showAdolescentDialog() {
        ARouter.getInstance().build("/user/adolescent_model_passwrod").navigation(this);
    }

    /** Called on each tab change; the home tab's dark styling applies only while it shows featured. */
    public void applyHomeSelection(boolean featured) {
        updateStatusBar(featured);
    }

    /** Dark featured pages get light status bar icons, the others dark ones. */
    public void updateStatusBar(boolean featured) {
        ImmersionBar.with(this).statusBarDarkFont(!featured).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Keeps what is left of the allowance for the next start.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            AppConfig.setAdolescentModelPlayUnitTime(playUnitTime);
        }
    }
}
