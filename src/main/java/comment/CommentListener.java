package comment;

import app.loading.RetryableHost;

/**
 * Type of the comment page view. It adds nothing to RetryableHost.
 */
public interface CommentListener extends RetryableHost {
}
