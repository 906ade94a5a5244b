/*
 * Wires up the notice center list. Refresh and load-more go to the activity's
 * NoticeCenterPresenter, and tapping a notice marks it read locally, reports a status update for
 * it and opens its page in a web view.
 */
package app.user.listener;

import com.jaldavan.common.bean.UserBean;
import com.jaldavan.common.ui.WebViewActivity;
import com.jaldavan.user.ui.NoticeCenterActivity;
import com.jaldavan.user.viewmodel.NoticeManagerCardViewModel;

import adapter.BaseQuickAdapter;
import app.config.AppUrls;
import app.media.AppConfig;
import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;
import app.user.presenter.NoticeCenterPresenter;
import callbacks.Callback2;
import json.JsonUtils;

public final class NoticeListener implements RefreshListener, OnRefreshListener, Callback2 {
    public final NoticeCenterActivity activity;

    public NoticeListener(NoticeCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        ((NoticeCenterPresenter) activity.viewModel).loadMore();
    }

    @Override
    public void onRefresh() {
        ((NoticeCenterPresenter) activity.viewModel).tryRefresh();
    }

    @Override
    public void onEvent(BaseQuickAdapter adapter, int position) {
        NoticeManagerCardViewModel m = (NoticeManagerCardViewModel) activity.adapter.data.get(position);
        // The card is set to status 1 and the list redrawn before the status update call is made.
        m.status = 1;
        activity.adapter.notifyDataSetChanged();

        // Sends the notice id as a string along with the status value "4".
        NoticeCenterActivity.updateMessageStatus(m.id + "", "4");
        // The stored user info JSON is parsed into a UserBean so its id can be added to the page
        // URL next to the notice id.
        UserBean u = (UserBean) JsonUtils.fromJson(UserBean.class, AppConfig.getInstance().getUserInfo());
        WebViewActivity.start(activity, AppUrls.newMsgUrl + "?id=" + m.id + "&user_id=" + u.getId() + "&_debug=1");
    }
}
