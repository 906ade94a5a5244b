package call;

import java.lang.reflect.Type;

/**
 * Turns a call into the form its caller wants.
 */
public interface ResponseAdapter {

    /** The type of the response body the adapted call carries. */
    Type getType();

    Object adapt(RecommendFollowItem call);
}
