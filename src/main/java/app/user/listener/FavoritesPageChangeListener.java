/*
 * Leaves edit mode when the user switches to another favorites tab.
 */
package app.user.listener;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.jaldavan.user.ui.FavoritesActivity;

public final class FavoritesPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final FavoritesActivity activity;

    public FavoritesPageChangeListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        // 切换到新的标签时，退出编辑状态
        if (activity.tabHelper != null && activity.tabHelper.mode != position) {
            activity.isLoading = false;
            activity.binding.titleBar.setRight("编辑");

            activity.binding.manageBar.setVisibility(View.GONE);
            activity.binding.bottomBar.setVisibility(View.GONE);
            activity.tabHelper.setSelectMode(false);
        }
    }
}
