/*
 * Handles the history screen's select-all button (action 0) and delete button (any other action).
 * Select-all flips the activity's editMode flag, which serves as the select-all state here. It
 * then marks every history card to match and updates the delete button's count label and
 * clickability. Delete splits the selected cards into album ids and video ids and hands each
 * non-empty list to the activity in a separate deleteSelectedHistory call, with type 0 for videos
 * and 1 for albums.
 */
package app.user.listener;

import java.util.List;

import android.text.TextUtils;
import android.view.View;

import com.jaldavan.common.contract.BaseCustomViewModel;
import com.jaldavan.user.ui.HistoryActivity;
import com.jaldavan.user.viewmodel.HistoryManagerCardViewModel;

import app.audio.StringUtils;

public final class HistoryActionListener implements View.OnClickListener {
    public final int action;
    public final HistoryActivity activity;

    public HistoryActionListener(HistoryActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // 全选
                activity.editMode = !activity.editMode;
                activity.binding.selectAllButton.setText(activity.editMode ? "取消全选" : "全选");
                for (BaseCustomViewModel viewModel : (List<BaseCustomViewModel>) activity.adapter.data) {
                    if (viewModel instanceof HistoryManagerCardViewModel) {
                        HistoryManagerCardViewModel m = (HistoryManagerCardViewModel) viewModel;
                        m.isSelect = activity.editMode;
                    }
                }
                activity.adapter.notifyDataSetChanged();
                // 根据是否全选，更新删除按钮文本和点击状态
                int selectedCount = activity.editMode ? activity.adapter.data.size() : 0;
                activity.binding.deleteButton.setText(selectedCount > 0 ? StringUtils.formatWithCount(selectedCount, "删除(", ")") : "删除");
                activity.binding.deleteButton.setClickable(selectedCount > 0);
                return;
            }
            default: {
                // 删除选中项，专辑和视频分开提交
                String videoIds = "";
                String albumIds = "";
                for (BaseCustomViewModel viewModel : (List<BaseCustomViewModel>) activity.adapter.data) {
                    if (viewModel instanceof HistoryManagerCardViewModel) {
                        HistoryManagerCardViewModel m = (HistoryManagerCardViewModel) viewModel;
                        if (m.isSelect) {
                            String albumId = m.album_id;
                            // A card with an album id is deleted as an album and skips the video
                            // list; only cards without one contribute their video_id.
                            if (!TextUtils.isEmpty(albumId)) {
                                albumIds = StringUtils.concat(albumIds, albumId, ",");
                                continue;
                            }
                            videoIds = StringUtils.appendTextWithSeparator(StringUtils.newBuilder(videoIds), m.video_id, ",");
                        }
                    }
                }
                if (!TextUtils.isEmpty(videoIds)) {
                    // The final character, the separator appended after the last id, is dropped
                    // before the ids are handed over.
                    activity.deleteSelectedHistory(0, videoIds.substring(0, videoIds.length() - 1));
                }
                if (!TextUtils.isEmpty(albumIds)) {
                    activity.deleteSelectedHistory(1, albumIds.substring(0, albumIds.length() - 1));
                }
                return;
            }
        }
    }
}
