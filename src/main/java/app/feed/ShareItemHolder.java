/*
 * Row holder for ShareDialogAdapter; icon and label stay null until onCreateViewHolder looks them
 * up.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ShareItemHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView label;

    public ShareItemHolder(View view) {
        super(view);
    }
}
