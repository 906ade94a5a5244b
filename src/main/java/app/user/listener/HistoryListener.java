/*
 * Connects the history list's pull-to-refresh, load-more and item-click events to the history
 * screen. Refresh and load-more are forwarded to the activity's FilmHistoryPresenter. While the
 * activity's loaded2 edit flag is set, an item click toggles that card's selection and refreshes
 * the delete button's count. Otherwise the click stops all video playback and routes to a player
 * or detail page chosen from the card's album and collection ids.
 */
package app.user.listener;

import java.util.List;

import android.text.TextUtils;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

import adapter.BaseQuickAdapter;
import album.Constants;
import app.audio.StringUtils;
import app.refresh.OnRefreshListener;
import app.refresh.RefreshListener;
import app.user.presenter.FilmHistoryPresenter;
import callbacks.Callback2;

public final class HistoryListener implements RefreshListener, OnRefreshListener, Callback2 {
    public final HistoryActivity activity;

    public HistoryListener(HistoryActivity activity) {
        this.activity = activity;
    }

    /**
     * activity.viewModel is cast on every call, so it must be a FilmHistoryPresenter or a
     * ClassCastException is thrown.
     */
    @Override
    public void onLoadMore() {
        ((FilmHistoryPresenter) activity.viewModel).loadMore();
    }

    @Override
    public void onRefresh() {
        ((FilmHistoryPresenter) activity.viewModel).tryRefresh();
    }

    @Override
    public void onEvent(BaseQuickAdapter adapter, int position) {
        HistoryManagerCardViewModel m = (HistoryManagerCardViewModel) activity.adapter.data.get(position);
        if (activity.loaded2) {
            m.isSelect = !m.isSelect;
            // indexOf finds the same card again, so only its row is redrawn.
            activity.adapter.notifyItemChanged(activity.adapter.data.indexOf(m));

            // The count is recomputed by scanning the whole list rather than adjusted by one, so
            // it always matches the card flags.
            int selectedCount = 0;
            // 遍历所有项，统计选中数量
            for (BaseCustomViewModel viewModel : (List<BaseCustomViewModel>) activity.adapter.data) {
                if (viewModel instanceof HistoryManagerCardViewModel && ((HistoryManagerCardViewModel) viewModel).isSelect) {
                    selectedCount++;
                }
            }
            activity.binding.deleteButton.setText(selectedCount > 0 ? StringUtils.formatWithCount(selectedCount, "删除(", ")") : "删除");
            activity.binding.deleteButton.setClickable(selectedCount > 0);
        } else {
            // 释放所有视频播放
            Jzvd.releaseAllVideos();

            // An album id takes priority and opens the album player. Without one, the collection
            // id decides between the collection detail page and the single-video page.
            String albumId = Constants.normalize(m.album_id);
            if (TextUtils.isEmpty(albumId)) {
                String cid = Constants.normalize(m.collect_id);
                // A collection id of "0" is treated as none, so such a card opens the single-video
                // page with an empty collectId.
                if (!TextUtils.isEmpty(cid) && cid.equals("0")) {
                    cid = "";
                }
                if (TextUtils.isEmpty(cid)) {
                    // 如果没有专题ID，则使用视频ID跳转
                    ARouter.getInstance().build("/video/VideoNoSmooth")
                            .withString("workId", String.valueOf(m.video_id))
                            .withString("collectId", cid)
                            .withString("source_page", "my_history")
                            .navigation();
                } else {
                    // A collection card opens its detail page with the watched video passed as
                    // playVideoId.
                    ARouter.getInstance().build("/home/CollectFeaturedDetails")
                            .withString("collectId", cid)
                            .withString("playVideoId", String.valueOf(m.video_id))
                            .withString("source_page", "my_history")
                            .navigation();
                }
            } else {
                // The episode number is read from the digits after the last underscore in
                // album_vid and made zero-based. For example, "abc_3" gives 2, and "abc_0" or
                // "abc_x" gives 0. A value with no underscore, or one ending in an underscore,
                // stays 0.
                int episodeIndex = 0;
                String albumVid = m.album_vid;
                if (!TextUtils.isEmpty(albumVid)) {
                    int underscore = albumVid.lastIndexOf('_');
                    if (underscore >= 0 && underscore < albumVid.length() - 1) {
                        String tail = albumVid.substring(underscore + 1);
                        try {
                            int n = Integer.parseInt(tail);
                            episodeIndex = n > 0 ? n - 1 : 0; // 1-based -> 0-based
                        } catch (NumberFormatException ignore) {
                            episodeIndex = 0;
                        }
                    }
                }
                // The card's stored progress is passed on as resumeMs together with the album id
                // and episode index.
                ARouter.getInstance()
                        .build("/player/MibeNor")
                        .withString("albumId", albumId)
                        .withInt("episodeIndex", episodeIndex)
                        .withLong("resumeMs", m.progress)
                        .navigation();
            }
        }
    }
}
