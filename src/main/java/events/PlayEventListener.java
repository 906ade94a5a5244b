package events;

import com.jaldavan.home.featured.player.auivideolistcommon.bean.VideoInfo;

/** Told by a video function list what it shows and plays. */
public interface PlayEventListener {
    /** Reports how far the item was played (its progress), e.g. when its page is let go. */
    void onVideoUpdate(VideoInfo videoInfo);

    /** Reports that the item at index was shown. */
    void onVideoShown(int index, VideoInfo videoInfo);
}
