package comment;

import app.loading.RetryableHost;

/**
 * Type of the comment page view: a RetryableHost that is told when comments have loaded.
 */
public interface CommentListener extends RetryableHost {
    void onCommentsLoaded();
}
