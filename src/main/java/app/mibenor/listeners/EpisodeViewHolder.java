/*
 * Holds the single TextView that is both the item's root view and the view showing the episode
 * label.
 */
package app.mibenor.listeners;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;

    public EpisodeViewHolder(TextView textView) {
        super(textView);
        this.titleView = textView;
    }
}
