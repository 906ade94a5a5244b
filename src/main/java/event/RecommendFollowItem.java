package event;

/** Posted when a video has played to its end: workId names the video. */
public class RecommendFollowItem {
    public String workId;
}
