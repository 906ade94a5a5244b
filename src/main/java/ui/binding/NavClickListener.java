/*
 * Click handler whose behaviour is fixed by the type chosen at construction. Types 0 and 2 only
 * prompt login through ILoginService when signed out, type 1 does the same or passes
 * /user/DraftManage to AppHelpers.x when signed in, 4 switches the top VideoPlayActivityNew to
 * page 1, 5 opens the attention route, 6 shows a toast and 7 passes /search/searchMain to
 * AppHelpers.x; 3 and unknown types do nothing.
 */
package ui.binding;

import android.app.Activity;
import android.view.View;

import app.util7.ActivityStack;
import toast.ToastUtils;
import login.LoginUtils;
import app.databinding3.AbstractTabBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.services.ILoginService;
import com.jaldavan.download.activity.DownloadedActivity;
import com.jaldavan.player.VideoPlayActivityNew;

/**
 * 按类型分发的点击事件：登录检查、草稿箱、关注、搜索等入口
 */
public final class NavClickListener implements View.OnClickListener {

    /**
     * MoreFragment uses 0 to 2 and the DownloadedActivity constructor fixes 3.
     */
    public final int type;

    public NavClickListener(int i) {
        this.type = i;
    }

    private final void handleDraftClick(View view) {}

    private final void handleLoginClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // The login service is fetched from ARouter on each click; a signed-in user gets
                // no action for this type.
                if (!LoginUtils.isLoggedIn()) {
                    ILoginService service = ARouter.getInstance().navigation(ILoginService.class);
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    service.login();
                }
                return;
            case 1:
                // Signed-out users are sent to login instead of drafts.
                if (!LoginUtils.isLoggedIn()) {
                    ILoginService service = ARouter.getInstance().navigation(ILoginService.class);
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    service.login();
                } else {
                    androidx.fragment.app.AppHelpers.x("/user/DraftManage");
                }
                return;
            case 2:
                if (!LoginUtils.isLoggedIn()) {
                    ILoginService service = ARouter.getInstance().navigation(ILoginService.class);
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    service.login();
                }
                return;
            case 3:
                break;
            case 4:
                {
                    // Only the top activity of ActivityStack is inspected; any other activity
                    // class is left alone.
                    Activity activity = (Activity) ActivityStack.activities.lastElement();
                    if (activity instanceof VideoPlayActivityNew) {
                        ((AbstractTabBinding) ((VideoPlayActivityNew) activity).binding).viewPager.setCurrentItem(1);
                    }
                    break;
                }
            case 5:
                {
                    // Opens the attention page (/user/attention, which hosts the attention fragment) with isFollow set to true.
                    ARouter.getInstance().build("/user/attention").withBoolean("isFollow", true).navigation();
                    return;
                }
            case 6:
                // Toast only, no navigation.
                ToastUtils.show("\u8bf7\u524d\u5f80pc\u7aef(https://video.example)\u7f16\u8f91\u89c6\u9891");
                return;
            case 7:
                androidx.fragment.app.AppHelpers.x("/search/searchMain");
                return;
            default:
                return;
        }
    }

    /**
     * Whatever activity is passed, type becomes 3, which onClick ignores.
     */
    public NavClickListener(DownloadedActivity activity) {
        this.type = 3;
    }

}
