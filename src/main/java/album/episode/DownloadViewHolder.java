/*
 * Holds a download row's views; the constructor only passes the row up, so statusIcon, container
 * and label stay null until assigned.
 */
package album.episode;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public ImageView statusIcon;
    public RelativeLayout container;
    public TextView label;

    public DownloadViewHolder(View itemView) {
        super(itemView);
    }
}
