package app.search;

import app.loading.RetryableHost;

/**
 * A retryable page whose list ends its pull-to-refresh and load-more indicators on request.
 */
public interface DataBindingComponent2 extends RetryableHost {

    /** Ends the load-more indicator. */
    void finishLoadMore();

    /** Ends the pull-to-refresh indicator. */
    void finishRefresh();
}
