/*
 * Holds one episode-index cell and wires the click handling to the index text only, using this
 * holder and the fragment passed in.
 */
package app.featured.episodeindex;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.collect.detail.CollectDetailFragment;
import com.jaldavan.home.featured.bean.EpisodeIndexBean;

/**
 * 分集索引ViewHolder
 */
public final class EpisodeIndexViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by the adapter on each bind and null until the first bind.
     */
    public EpisodeIndexBean item;
    public final TextView indexText;

    /**
     * 创建新的 EpisodeIndexViewHolder
     *
     * @param itemView      item 视图
     * @param clickListener 点击监听器
     */
    public EpisodeIndexViewHolder(@NonNull View itemView, CollectDetailFragment clickListener) {
        super(itemView);
        indexText = itemView.findViewById(R.id.tv_episode_index);
        indexText.setOnClickListener(new EpisodeClickListener(this, clickListener));
    }
}
