/*
 * When a grid row leaves the window, it checks whether that row's Jzvd player holds the URL the
 * current player is playing. If so, it releases all videos unless the current player's screen
 * value is 1, which leaves that player running.
 */
package app.attention;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

public final class VideoDetachListener implements RecyclerView.OnChildAttachStateChangeListener {
    @Override
    public final void onChildViewAttachedToWindow(View view) {
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        ViewGroup viewGroup = (ViewGroup) view.findViewById(R.id.videoContainer);
        if (viewGroup != null) {
            View childView = viewGroup.getChildAt(0);
            if ((childView != null) && (childView instanceof Jzvd)) {
                Jzvd childVideo = (Jzvd) childView;
                Jzvd playingVideo = Jzvd.CURRENT_JZVD;
                if ((playingVideo != null) && 
                    childVideo.jzDataSource.containsTheUrl(
                        playingVideo.jzDataSource.getCurrentUrl())) {
                    Jzvd currentPlaying = Jzvd.CURRENT_JZVD;
                    if ((currentPlaying != null) && (currentPlaying.screen != 1)) {
                        Jzvd.releaseAllVideos();
                    }
                }
            }
        }
    }
}
