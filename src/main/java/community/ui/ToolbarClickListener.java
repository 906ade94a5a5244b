/*
 * Handles both toolbar buttons of CommunityFragment, picked by kind: 0 is search and any other
 * value is filter. Search needs a logged-in user; it then opens the search route, releases JZVideo
 * players and reports an Umeng event with a fixed location label and the user's id and name.
 * Filter works out the type id of the selected tab's subcategory from the fragment's pager
 * adapter, opens the filter route with it and reports the selected tab position.
 */
package community.ui;

import android.content.Context;
import android.view.View;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CategoryBean;
import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import album.FeaturedFragment;
import app.binding2.FeaturedViewModel;
import app.media.AppConfig;
import category.CategoryPagerAdapter;
import util.AppUtils;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int kind;
    public final CommunityFragment owner;

    public ToolbarClickListener(CommunityFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                CommunityFragment fragment = owner;
                FeaturedFragment loginManager = FeaturedFragment.getInstance();
                Context context = view.getContext();
                if (!loginManager.isLoggedIn()) {
                    AppUtils.showToast(context, context.getString(2131952049));
                    // Nulling the manager makes the check below skip navigation, so a logged-out
                    // click only shows the toast.
                    loginManager = null;
                } else {
                    loginManager = loginManager;
                }
                if (loginManager != null) {
                    ARouter.getInstance().build("/search/searchMain").navigation();
                    Jzvd.releaseAllVideos();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("Um_Key_SearchLocation", "放映厅");
                    AppConfig.getInstance();
                    params.put("Um_Key_UserID", AppConfig.getUserId());
                    AppConfig.getInstance();
                    params.put("Um_Key_UserLevel", AppConfig.getUsername());
                    MobclickAgent.onEventObject(fragment.getActivity(), "Um_Event_SearchClick", params);
                    return;
                }
                return;
            }
            default: {
                CommunityFragment fragment = owner;
                CategoryPagerAdapter adapter = fragment.pagerAdapter;
                // TabLayout gives -1 when no tab is selected; the bounds check below turns that,
                // or a position past the loaded list, into the default.
                int selectedIndex = ((FeaturedViewModel)fragment.binding).tabLayout.getSelectedTabPosition();
                // Stays 0 when no categories are loaded or the position is out of range: with
                // three subcategories, position 5 sends channelType 0, while position 1 sends the
                // second one's type id.
                int typeId = 0;
                ArrayList<CategoryBean.SubCategoryBean> subCategories = adapter.subCategories;
                if (subCategories != null) {
                    boolean hasCurrentTab;
                    if (selectedIndex >= 0 && selectedIndex < subCategories.size()) {
                        hasCurrentTab = true;
                    } else {
                        hasCurrentTab = false;
                    }
                    if (hasCurrentTab) {
                        CategoryBean.SubCategoryBean subCategoryBean = subCategories.get(selectedIndex);
                        typeId = subCategoryBean.getType_id();
                    }
                }
                ARouter.getInstance().build("/community/filter").withInt("channelType", typeId).navigation();
                HashMap<String, Object> params = new HashMap<>();
                TabLayout tabLayout = ((FeaturedViewModel)fragment.binding).tabLayout;
                // With no tab layout, the event goes out with an empty map.
                if (tabLayout != null) {
                    params.put("tabPosition", tabLayout.getSelectedTabPosition());
                }
                MobclickAgent.onEventObject(BaseApplication.getInstance(), "Um_Event_Filter_click", params);
                return;
            }
        }
    }
}
