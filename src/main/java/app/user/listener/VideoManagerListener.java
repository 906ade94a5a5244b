/*
 * Connects refresh, load-more and dropdown selection events to VideoManagerActivity. Each path
 * maps the selected status and sort labels through statusMap and sortMap, passes the results to
 * setFilter, and then refreshes or loads more. The type fixed at construction decides whether a
 * selection updates the status (0) or the sort (any other value).
 */
package app.user.listener;

import app.dialog.ItemSelectListener;
import app.refresh.PullRefreshListener;
import app.refresh.RefreshListener;
import com.jaldavan.user.ui.VideoManagerActivity;

public final class VideoManagerListener implements ItemSelectListener, RefreshListener, PullRefreshListener {

    public final int type;
    public final VideoManagerActivity activity;

    public VideoManagerListener(VideoManagerActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        // The filter is reapplied before every refresh and load-more, so each request uses the
        // current selections.
        activity.viewModel.setFilter((String) activity.statusMap.get(activity.selectedStatus), (String) activity.sortMap.get(activity.selectedSort));
        activity.viewModel.tryRefresh();
    }

    @Override
    public void onLoadMore() {
        activity.viewModel.setFilter((String) activity.statusMap.get(activity.selectedStatus), (String) activity.sortMap.get(activity.selectedSort));
        activity.viewModel.loadMore();
    }

    @Override
    public void onSelect(int position, String text) {
        switch (type) {
            case 0:
                // The label is stored before setFilter runs, because setFilter looks up
                // activity.selectedStatus in statusMap.
                activity.selectedStatus = text;
                activity.binding.setStatusText(text);
                activity.viewModel.setFilter((String) activity.statusMap.get(activity.selectedStatus), (String) activity.sortMap.get(activity.selectedSort));
                activity.viewModel.tryRefresh();
                break;
            default:
                // Any type other than 0 treats the selection as the sort label, which setFilter
                // then looks up in sortMap.
                activity.selectedSort = text;
                activity.binding.setSearchKeyword(text);
                activity.viewModel.setFilter((String) activity.statusMap.get(activity.selectedStatus), (String) activity.sortMap.get(activity.selectedSort));
                activity.viewModel.tryRefresh();
                break;
        }
    }
}
