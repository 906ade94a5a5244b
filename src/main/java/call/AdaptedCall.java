package call;

import java.util.concurrent.Executor;

/**
 * A call whose outcome is reported through the given executor.
 */
public class AdaptedCall implements RecommendFollowItem {
    public final Executor executor;
    public final RecommendFollowItem delegate;

    public AdaptedCall(Executor executor, RecommendFollowItem delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }
}
