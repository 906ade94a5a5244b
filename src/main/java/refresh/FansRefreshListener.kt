package refresh

import app.refresh.OnRefreshListener
import app.refresh.RefreshListener
import app.user.presenter.ProfileMsgPresenter
import com.jaldavan.home.fans.FansActivity

/**
 * Pull-to-refresh and next-page listener of the fans list: both go to the screen's presenter,
 * which FansActivity.createViewModel makes a ProfileMsgPresenter.
 */
class FansRefreshListener(@JvmField val activity: FansActivity) : RefreshListener, OnRefreshListener {
    override fun onRefresh() {
        (activity.viewModel as ProfileMsgPresenter).tryRefresh()
    }

    override fun onLoadMore() {
        (activity.viewModel as ProfileMsgPresenter).loadMore()
    }
}
