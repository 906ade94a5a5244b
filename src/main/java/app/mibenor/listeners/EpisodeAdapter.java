/*
 * Shows episodes as selectable text items in a RecyclerView, with the item at selectedIndex
 * highlighted. Binding picks a label and marks the item as selected or not through its background,
 * text colour and weight. Clicks are handled by an ActionClickListener built from this adapter and
 * the holder. Callers change the episodes list and selectedIndex directly, so they must notify the
 * adapter afterwards for the views to refresh.
 */
package app.mibenor.listeners;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.ActionClickListener;

import com.jaldavan.common.bean.AlbumDetailDataBean;
import com.tencent.smtt.sdk.HelperUtils;

import java.util.ArrayList;

public final class EpisodeAdapter extends RecyclerView.Adapter {
    /**
     * Holds VideoEpisodeInfoBean items; its size is the item count and adapter positions index
     * into it directly.
     */
    public final ArrayList episodes = new ArrayList();
    public final PlayerCallbackListener onSelect;
    /**
     * Position of the highlighted item, starting at the first one; a value outside the list
     * highlights nothing.
     */
    public int selectedIndex = 0;

    public EpisodeAdapter(PlayerCallbackListener playerCallbackListener) {
        this.onSelect = playerCallbackListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.episodes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        AlbumDetailDataBean.VideoEpisodeInfoBean videoEpisodeInfoBean = (AlbumDetailDataBean.VideoEpisodeInfoBean) this.episodes.get(position);
        boolean selected = position == this.selectedIndex;
        // A positive episode number wins, then a non-empty title, then the 1-based position. For
        // example, episode 0 with an empty title at position 4 shows "5".
        String label = videoEpisodeInfoBean.getEpisode() > 0 ? String.valueOf(videoEpisodeInfoBean.getEpisode()) : (videoEpisodeInfoBean.getTitle() == null || videoEpisodeInfoBean.getTitle().isEmpty()) ? String.valueOf(position + 1) : videoEpisodeInfoBean.getTitle();
        TextView textView = episodeViewHolder.titleView;
        textView.setText(label);
        textView.setSelected(selected);
        // Selected and unselected items each get their own background drawable and text colour
        // resource.
        textView.setBackgroundResource(selected ? 2131231320 : 2131231319);
        textView.setTextColor(textView.getContext().getResources().getColor(selected ? 2131100533 : 2131100539));
        // style 1 is bold, 0 is normal
        textView.setTypeface(null, selected ? 1 : 0);
        // A new listener is made on every bind; it gets the holder rather than a captured
        // position.
        textView.setOnClickListener(new ActionClickListener(2, this, episodeViewHolder));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The returned view is cast to TextView, because the holder uses that same view as its
        // label.
        return new EpisodeViewHolder((TextView) HelperUtils.a(viewGroup, 2131558632, viewGroup, false));
    }
}
