/*
 * Looks up a download row's child views once by id and keeps them in final fields, so each bind in
 * DownloadAdapter reuses them instead of searching the view tree again.
 */
package app.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final ImageView coverView;
    public final ImageView checkView;
    public final ImageView deleteView;
    public final TextView titleView;
    public final LinearLayout actionLayout;
    public final ProgressBar progressBar;
    public final TextView durationView;
    public final TextView statusView;
    public final TextView sizeView;
    public final TextView actionView;

    /**
     * Each id must exist in the layout passed in; a missing one leaves its field null, and the
     * next bind that touches that field throws NullPointerException.
     */
    public DownloadViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.download_title);
        durationView = itemView.findViewById(R.id.download_duration);
        progressBar = itemView.findViewById(R.id.download_progress);
        coverView = itemView.findViewById(R.id.download_cover);
        checkView = itemView.findViewById(R.id.download_check);
        deleteView = itemView.findViewById(R.id.download_delete);
        actionLayout = itemView.findViewById(R.id.download_actions);
        TextView speedView = itemView.findViewById(R.id.download_speed);
        statusView = itemView.findViewById(R.id.download_status);
        sizeView = itemView.findViewById(R.id.download_size);
        actionView = itemView.findViewById(R.id.download_action);
    }
}
