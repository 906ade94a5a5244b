/*
 * Ties Jzvd playback to the pages of ActivityTikTok's ViewPagerLayoutManager list. When the first
 * child attaches, its player starts and its position becomes the activity's mCurrentPosition. When
 * the child at mCurrentPosition detaches, all Jzvd videos are released, whichever way the list
 * scrolled. pageListener.target must be the ActivityTikTok, or the casts throw.
 */
package app.tiktok.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;

import com.jaldavan.community.R;
import com.jaldavan.community.tikTok.ActivityTikTok;
import com.jaldavan.community.tikTok.JzvdStdTikTok;
import com.jaldavan.community.tikTok.ViewPagerLayoutManager;

/**
 * 播放器附加/拆离状态监听器
 */
public final class PlayerAttachStateListener implements RecyclerView.OnChildAttachStateChangeListener {
    public final ViewPagerLayoutManager layoutManager;

    public PlayerAttachStateListener(ViewPagerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onChildViewAttachedToWindow(View view) {
        // The first child to attach, when the list goes from no pages to one, is the page shown:
        // it plays, and is the current page, so settling on it again starts nothing.
        if (layoutManager.pageListener != null && layoutManager.getChildCount() == 1) {
            ActivityTikTok activity = (ActivityTikTok) layoutManager.pageListener.target;
            // A view without a video_player child is skipped and leaves mCurrentPosition
            // unchanged.
            JzvdStdTikTok tiktokPlayer = view.findViewById(R.id.video_player);
            if (tiktokPlayer != null) {
                tiktokPlayer.startVideoAfterPreloading();
                // Recording the position here lets the detach handler recognise this page later.
                activity.mCurrentPosition = layoutManager.getPosition(view);
            }
        }
    }

    @Override
    public final void onChildViewDetachedFromWindow(View view) {
        // Both scroll directions use the same test: only the page recorded as current stops
        // playback, so detaching a neighbouring page leaves the playing video alone.
        if (layoutManager.scrollDelta >= 0) {
            // 正向滚动：拆离的是当前项时释放视频
            if (layoutManager.pageListener != null && layoutManager.getPosition(view) == ((ActivityTikTok) layoutManager.pageListener.target).mCurrentPosition) {
                // This is a static call and is not limited to the player inside the detached view.
                Jzvd.releaseAllVideos();
            }
        } else {
            // 反向滚动：同样处理
            if (layoutManager.pageListener != null && layoutManager.getPosition(view) == ((ActivityTikTok) layoutManager.pageListener.target).mCurrentPosition) {
                Jzvd.releaseAllVideos();
            }
        }
    }
}
