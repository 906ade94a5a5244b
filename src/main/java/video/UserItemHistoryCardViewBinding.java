package video;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

/** Load options of video thumbnails. */
public final class UserItemHistoryCardViewBinding {
    /** The frame (in microseconds) a video thumbnail shows; -1 lets the system choose. */
    public static final Option<Long> FRAME_TIME = VideoDecoder.TARGET_FRAME;

    private UserItemHistoryCardViewBinding() {
    }
}
