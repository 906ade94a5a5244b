/*
 * Binds LocalLibraryFragment's watch records, which its loadLocalVideos refills, into rows that
 * show title, watched progress and cover; a click hands the row's record to ActionClickListener.
 */
package community.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.smtt.sdk.HelperUtils;

import java.util.ArrayList;

import album.CacheFile;
import app.click.ActionClickListener;

public final class WatchRecordAdapter extends RecyclerView.Adapter<WatchRecordViewHolder> {
    public final ArrayList<CacheFile> records = new ArrayList<>();
    public final LocalLibraryFragment fragment;

    public WatchRecordAdapter(LocalLibraryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getItemCount() {
        return records.size();
    }

    @Override
    public final void onBindViewHolder(WatchRecordViewHolder holder, int position) {
        WatchRecordViewHolder h = holder;
        CacheFile record = records.get(position);
        h.title.setText(record.title);
        long durationMs = record.durationMs;
        long positionMs = record.positionMs;
        // With a known duration, the bar counts seconds and progress is capped at its end: a
        // duration of 90000 ms and a position of 120000 ms give max 90 and progress 90, while the
        // text reads "已观看 2:00 / 1:30".
        if (durationMs > 0) {
            h.progressBar.setMax((int)(durationMs / 1000));
            h.progressBar.setProgress((int)Math.min(positionMs / 1000, durationMs / 1000));
            h.progressBar.setVisibility(View.VISIBLE);
            h.progressText.setText("已观看 " + LocalLibraryFragment.formatDuration(positionMs) + " / " + LocalLibraryFragment.formatDuration(durationMs));
        } else {
            h.progressBar.setVisibility(View.GONE);
            // Set even when empty, so a recycled row does not keep the previous record's text.
            h.progressText.setText(positionMs > 0 ? "已观看 " + LocalLibraryFragment.formatDuration(positionMs) : "");
        }
        String albumId = record.cover;
        if (albumId != null) {
            // The request follows the item view: its hosting fragment, else its activity or the application.
            Glide.with(h.itemView).load(record.cover).into(h.cover);
        } else {
            // Placeholder when there is no cover, set explicitly so a recycled row does not show
            // the last record's image.
            h.cover.setImageResource(2131231133);
        }
        h.itemView.setOnClickListener(new ActionClickListener(12, this, record));
    }

    @Override
    public final WatchRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WatchRecordViewHolder(
                HelperUtils.a(parent, 2131558526, parent, false));
    }
}
