/*
 * Toggles the favorites screen between browsing and edit mode when the title bar's right button is
 * clicked. The activity's isLoading flag holds the edit state, and the button label and both
 * bottom bars follow it. The current tab is switched into or out of select mode. The select-all
 * flag and the labels of both edit-bar buttons are reset, so each toggle starts with nothing
 * selected.
 */
package app.user.listener;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaldavan.user.ui.FavoritesActivity;

import app.favorites.FavoritesFragment;

public final class FavoritesEditListener implements View.OnClickListener {
    public final FavoritesActivity activity;

    public FavoritesEditListener(FavoritesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.isLoading = !activity.isLoading;
        activity.binding.titleBar.setRight(activity.isLoading ? "取消" : "编辑");

        activity.binding.manageBar.setVisibility(activity.isLoading ? View.VISIBLE : View.GONE);
        activity.binding.bottomBar.setVisibility(activity.isLoading ? View.VISIBLE : View.GONE);

        // 取当前页的 Fragment
        int currentItem = activity.binding.viewPager.getCurrentItem();
        String f = "f" + currentItem;
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(f);
        if (fragment instanceof FavoritesFragment) {
            activity.tabHelper = (FavoritesFragment) fragment;
        }

        activity.tabHelper.setSelectMode(activity.isLoading);
        activity.isDataLoaded = false;
        activity.binding.selectAllButton.setText("全选");
        activity.binding.deleteButton.setText("删除");
    }
}
