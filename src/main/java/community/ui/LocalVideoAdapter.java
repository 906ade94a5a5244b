/*
 * Feeds the rows of LocalVideoPickerActivity from the videos list: each row shows the entry's
 * name, size and duration strings, with a thumbnail that Glide loads from its uri, and hands
 * clicks with the entry to ActionClickListener. Whoever fills videos has to notify the adapter,
 * since nothing here does.
 */
package community.ui;

import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldavan.community.LocalVideoPickerActivity;
import com.tencent.smtt.sdk.HelperUtils;

import java.util.ArrayList;

import app.click.ActionClickListener;

public final class LocalVideoAdapter extends RecyclerView.Adapter<LocalVideoViewHolder> {
    public final LocalVideoPickerActivity activity;
    /**
     * Each entry is {uri, name, size, duration}, already formatted as strings. An array shorter
     * than four fails in onBindViewHolder.
     */
    public final ArrayList<String[]> videos = new ArrayList<>();

    public LocalVideoAdapter(LocalVideoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getItemCount() {
        return videos.size();
    }

    @Override
    public final void onBindViewHolder(LocalVideoViewHolder holder, int position) {
        String[] data = videos.get(holder.getAdapterPosition());
        holder.name.setText(data[1]);
        holder.duration.setText(data[3]);
        holder.size.setText(data[2]);
        // Tying the request to the activity stops it when the activity is destroyed.
        Glide.with(activity)
                .load(Uri.parse(data[0]))
                .into(holder.thumbnail);
        // A new listener on each bind carries this row's entry, so a recycled row never opens the
        // entry it showed before.
        holder.itemView.setOnClickListener(new ActionClickListener(13, this, data));
    }

    @Override
    public final LocalVideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LocalVideoViewHolder(
                HelperUtils.a(parent, 2131558525, parent, false));
    }
}
