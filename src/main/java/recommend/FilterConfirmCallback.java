package recommend;

/** Maps a recommended item to what the list keeps for it. */
public interface FilterConfirmCallback {
    Object apply(RecommendFollowItem item);
}
