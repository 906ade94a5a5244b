/*
 * Holds the title, subtitle, cover and badge views of an album card row; the constructor leaves
 * every field null for a caller to assign.
 */
package album.episode;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumCardHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView subtitle;
    public ImageView cover;
    public ImageView badge;

    public AlbumCardHolder(View itemView) {
        super(itemView);
    }

}
