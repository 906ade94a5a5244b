/*
 * RecyclerView adapter for ActivityTikTok's vertical video cards. onCreateViewHolder inflates
 * item_video_card with activity as the context and caches its JzvdStdTikTok in a VideoViewHolder.
 * onBindViewHolder sets that player up with the item's URL and title, and Glide loads the cover
 * into its poster image. items and activity are assigned from outside and must be set before the
 * list first asks for counts or views.
 */
package app.tiktok.ui;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.config.AppContextHolder;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.jaldavan.common.contract.VerticalVideoCardViewModel;
import com.jaldavan.community.R;
import com.jaldavan.community.tikTok.ActivityTikTok;
import com.jaldavan.community.tikTok.JzvdStdTikTok;

import java.util.ArrayList;

public final class VideoCardAdapter extends RecyclerView.Adapter {
    /**
     * Holds VerticalVideoCardViewModel objects; any other element type makes the cast in
     * onBindViewHolder throw.
     */
    public ArrayList items;
    public ActivityTikTok activity;

    public VideoCardAdapter() {
    }

    @Override
    public final int getItemCount() {
        // Reads items with no null check, so items must be assigned before the adapter is queried.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        Log.i("AdapterTikTokRecyclerView", "onBindViewHolder [" + holder.player.hashCode() + "] position=" + position);
        // With null items or a position past the end, the holder keeps whatever it was bound to
        // before.
        if (this.items != null && this.items.size() > position) {
            VerticalVideoCardViewModel item = (VerticalVideoCardViewModel) this.items.get(position);
            JZDataSource dataSource = new JZDataSource(item.playerUrl, item.title);
            // Looping makes each card repeat its clip instead of stopping at the end.
            dataSource.looping = true;
            holder.player.setUp(dataSource, 0);
            Glide.with(holder.player.getContext()).load(AppContextHolder.resolveVodUrl(item.coverUrl)).into(holder.player.posterImageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // activity supplies the inflater here, so it must be non-null. parent is used only for
        // layout params, and attach is false so RecyclerView adds the view itself.
        View view = LayoutInflater.from(this.activity).inflate(R.layout.item_video_card, parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        holder.player = (JzvdStdTikTok)view.findViewById(R.id.video_player);
        return holder;
    }

}
