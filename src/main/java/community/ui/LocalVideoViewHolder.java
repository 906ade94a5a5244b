/*
 * Looks up a picker row's thumbnail and three text views once, when the row is created, so each
 * bind in LocalVideoAdapter only sets their content.
 */
package community.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LocalVideoViewHolder extends RecyclerView.ViewHolder {
    public final TextView duration;
    public final TextView name;
    public final TextView size;
    public final ImageView thumbnail;

    public LocalVideoViewHolder(View view) {
        super(view);
        thumbnail = view.findViewById(2131362733);
        name = view.findViewById(2131362737);
        duration = view.findViewById(2131362736);
        size = view.findViewById(2131362735);
    }
}
