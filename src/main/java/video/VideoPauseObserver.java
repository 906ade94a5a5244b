package video;

/** Whether the playing video was paused because the app went to the background. */
public final class VideoPauseObserver {
    public volatile boolean pausedInBackground;
}
