/*
 * Looks up a watch-record row's cover, title, progress text and progress bar once, when the row is
 * created, so each bind in WatchRecordAdapter only sets their content.
 */
package community.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class WatchRecordViewHolder extends RecyclerView.ViewHolder {
    public final ImageView cover;
    public final ProgressBar progressBar;
    public final TextView progressText;
    public final TextView title;

    public WatchRecordViewHolder(View view) {
        super(view);
        cover = view.findViewById(2131362567);
        title = view.findViewById(2131362564);
        progressText = view.findViewById(2131362563);
        progressBar = view.findViewById(2131362566);
    }
}
