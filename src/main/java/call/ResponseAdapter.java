package call;

/**
 * Turns a call into the form its caller wants.
 */
public interface ResponseAdapter {

    Object adapt(RecommendFollowItem call);
}
