/*
 * Stops Jzvd playback when the list item holding the current video leaves the window, except in
 * fullscreen.
 */
package app.tiktok.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jaldavan.community.R;

/**
 * 列表项滑出屏幕时释放正在播放的视频
 */
public final class VideoReleaseAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    public VideoReleaseAttachListener() {}

    @Override
    public final void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        Jzvd jzvd = view.findViewById(R.id.video_player);
        // These checks guard the dereferences below; an item with no video_player, no current
        // player or no data source is ignored.
        if (jzvd != null && Jzvd.CURRENT_JZVD != null && jzvd.jzDataSource != null) {
            // The match is by the current player's active URL, not by instance, so a card whose
            // source contains that URL counts even if it is a different Jzvd.
            if (jzvd.jzDataSource.containsTheUrl(Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl())) {
                Jzvd currentJzvd = Jzvd.CURRENT_JZVD;
                // 全屏播放时不释放
                if (currentJzvd != null && currentJzvd.screen != Jzvd.SCREEN_FULLSCREEN) {
                    Jzvd.releaseAllVideos();
                }
            }
        }
    }
}
