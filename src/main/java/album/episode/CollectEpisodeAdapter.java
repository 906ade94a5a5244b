/*
 * Lists one page of a video collection as numbered rows with cover, title and duration,
 * highlighting the row whose workId matches the work in the current Jzvd player. context,
 * viewModel, inflater and callbacks are public fields set from outside; inflater must be set
 * before the first onCreateViewHolder, and a null viewModel yields an empty list. Each bound row
 * gets a kind 0 ClickAction, which switches the player and then calls notifyDataSetChanged here,
 * so every row rebinds and the highlight follows the new work.
 */
package album.episode;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.util7.Helpers;
import app.adapter2.TypedHolder;
import util.AppUtils;

import cn.jzvd.Jzvd;

import com.jaldavan.common.bean.JzvdCustom;
import com.jaldavan.player.bean.viewmodel.CollectEpisodeViewModel;
import com.jaldavan.player.bean.viewmodel.VideoCollectViewModel;

public final class CollectEpisodeAdapter extends RecyclerView.Adapter {
    public Context context;
    public CollectEpisodeViewModel viewModel;
    public LayoutInflater inflater;
    /**
     * Read by ClickAction kind 0 to reach the episode fragment; when null, clicks switch the video
     * but skip the intro page update.
     */
    public TypedHolder callbacks;

    @Override
    public final int getItemCount() {
        // Zero rows without a view model or when CommonHelpers.h holds for currentPageVideoList.
        return viewModel == null || com.bumptech.glide.CommonHelpers.h(viewModel.currentPageVideoList) ?
                0 : viewModel.currentPageVideoList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CollectItemHolder holder1 = (CollectItemHolder) holder;

        // Repeats the getItemCount guard, so binding does nothing when there is no list to read.
        if (viewModel != null && !com.bumptech.glide.CommonHelpers.h(viewModel.currentPageVideoList)) {
            VideoCollectViewModel item = (VideoCollectViewModel) viewModel.currentPageVideoList.get(position);
            Helpers.loadCroppedImage(holder1.cover, item.coverUrl);
            // The index is 1-based: position 0 shows "1", position 4 shows "5".
            holder1.index.setText("" + (position + 1));
            holder1.title.setText(item.title);
            // With zero or negative videoTime the duration text is left as it was, so a recycled
            // holder keeps its earlier value.
            if (item.videoTime > 0) holder1.duration.setText(AppUtils.formatDuration(item.videoTime));

            Jzvd video = Jzvd.CURRENT_JZVD;
            // Without a current player, binding stops here, with highlight and click
            // listener cleared.
            if (video == null) {
                holder1.title.setTextColor(Color.parseColor("#333333"));
                holder1.playingMark.setVisibility(View.GONE);
                holder1.itemView.setOnClickListener(null);
                return;
            }
            String workId = ((JzvdCustom) video).getWorkId();
            // An empty item workId never counts as current, even when the player's work id is also
            // empty.
            boolean isCurrent = !TextUtils.isEmpty(item.workId) && (item.workId).equals(workId);

            if (isCurrent) {
                holder1.title.setTextColor(Color.parseColor("#FE8402"));
                holder1.playingMark.setVisibility(View.VISIBLE);
            } else {
                holder1.title.setTextColor(Color.parseColor("#333333"));
                holder1.playingMark.setVisibility(View.GONE);
            }
            // isCurrent becomes ClickAction's active flag, so tapping the row already playing does
            // nothing.
            holder1.itemView.setOnClickListener(new ClickAction(this, isCurrent, item, 0));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int ignored) {
        // Child views are looked up once here and cached in the holder, so binding never searches
        // the view tree.
        View view = inflater.inflate(2131558780, parent, false);
        CollectItemHolder viewHolder = new CollectItemHolder(view);
        viewHolder.cover = view.findViewById(2131362487);
        viewHolder.duration = view.findViewById(2131363346);
        viewHolder.index = view.findViewById(2131363340);
        viewHolder.title = view.findViewById(2131363347);
        viewHolder.playingMark = view.findViewById(2131363297);
        return viewHolder;
    }

}
