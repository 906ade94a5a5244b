package constants;

/** Folder names under the cache folder. */
public final class PathConstants {
    /** The list player's video cache, appended to the cache folder's path. */
    public static final String ALIYUN_VIDEO_DIR = "/aliyun_video_cache";

    private PathConstants() {
    }
}
