/*
 * Reacts to a bottom-tab page change in the main activity: it applies the home selection state,
 * releases every playing video player, and reports an analytics event naming the selected tab's
 * title.
 */
package app.main.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.navigation.TabItemContainer;
import app.navigation.item.TabItem;

import cn.jzvd.Jzvd;

import com.jaldavan.base.base.BaseApplication;
import com.jaldavan.common.bean.CommonConfigInfoBean;
import com.jaldavan.main.ui.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public final class MainTabPageListener implements ViewPager.OnPageChangeListener {

    public final MainActivity activity;

    public MainTabPageListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
    }

    @Override
    public final void onPageScrolled(int n, float f2, int n2) {
    }

    @Override
    public final void onPageSelected(int n) {
        // Both branches make the same call, so the information-model setting does not change the
        // result here.
        if (CommonConfigInfoBean.isInformationModel()) {
            this.activity.applyHomeSelection(false);
        } else {
            this.activity.applyHomeSelection(false);
        }
        Jzvd.releaseAllVideos();
        // The title is read from the navigation controller's tab container at the selected
        // position n, so n must be a valid index into its items.
        HashMap map = androidx.fragment.app.AppHelpers.n("Um_Key_TabName",
                ((TabItem) ((TabItemContainer) this.activity.navigationController.tabContainer).items.get(n)).getTitle());
        MobclickAgent.onEventObject(BaseApplication.getInstance(), "Um_Event_BottomTab_click", map);
    }
}
