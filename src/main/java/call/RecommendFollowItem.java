package call;

/**
 * A call that a ResponseAdapter turns into the form its caller wants.
 */
public interface RecommendFollowItem extends Call {
}
