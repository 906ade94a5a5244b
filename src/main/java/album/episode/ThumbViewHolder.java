/*
 * Holds the cover, position number, title and playing-indicator views that CardAdapter looks up
 * once and fills on each bind.
 */
package album.episode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbViewHolder extends RecyclerView.ViewHolder {

    public ImageView cover;
    public TextView index;
    public TextView title;
    public TextView playingIndicator;

    public ThumbViewHolder(View view) {
        super(view);
    }
}
