/*
 * Caches the views of one collection episode row; CollectEpisodeAdapter.onCreateViewHolder fills
 * the fields, not the constructor.
 */
package album.episode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CollectItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView index;
    public TextView duration;
    public ImageView cover;
    public TextView playingMark;

    public CollectItemHolder(View itemView) {
        super(itemView);
    }

}
