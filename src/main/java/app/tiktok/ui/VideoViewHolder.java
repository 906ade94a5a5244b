/*
 * Holder for one video card. player is assigned by VideoCardAdapter.onCreateViewHolder right after
 * construction, not by the constructor.
 */
package app.tiktok.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavan.community.tikTok.JzvdStdTikTok;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public JzvdStdTikTok player;

    public VideoViewHolder(View v) {
        super(v);
    }
}
