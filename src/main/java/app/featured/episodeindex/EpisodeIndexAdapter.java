/*
 * Binds a DiffUtil-backed list of episode-index entries to text cells and styles each cell by its
 * selected flag. List contents come from ListAdapter submissions. onCreateViewHolder passes the
 * current clickListener to each new holder, so it must be set before the first holders are
 * created.
 */
package app.featured.episodeindex;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.collect.detail.CollectDetailFragment;
import com.jaldavan.home.featured.bean.EpisodeIndexBean;
import com.tencent.smtt.sdk.HelperUtils;

public final class EpisodeIndexAdapter extends ListAdapter<EpisodeIndexBean, RecyclerView.ViewHolder> {

    /**
     * Read only when a holder is created, so assigning it later does not reach holders that
     * already exist.
     */
    public CollectDetailFragment clickListener;

    public EpisodeIndexAdapter(@NonNull DiffUtil.ItemCallback<EpisodeIndexBean> diffCallback) {
        super(diffCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        EpisodeIndexViewHolder episodeHolder = (EpisodeIndexViewHolder) holder;
        EpisodeIndexBean item = getItem(position);
        // Reassigned on every bind because a recycled holder may now show a different position.
        episodeHolder.item = item;

        String dataIndex = item.getIndexRange();
        final TextView textView = episodeHolder.indexText;
        textView.setText(dataIndex);
        // Both branches set the colour and the background, so a recycled view never keeps the
        // previous entry's styling.
        if (item.getSelect()) {
            //选中
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_accent));
            textView.setBackgroundResource(R.drawable.select_episode_index_shape);
        } else {
            //未选中
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.color_third));
            textView.setBackgroundResource(R.drawable.unselect_episode_shape);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = HelperUtils.a(parent, R.layout.item_inner_episode_index, parent, false);
        return new EpisodeIndexViewHolder(view, clickListener);
    }

}
