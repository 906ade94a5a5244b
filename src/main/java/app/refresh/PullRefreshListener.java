package app.refresh;

/**
 * A list's next-page listener, under the name the user lists use; the same as OnRefreshListener.
 */
public interface PullRefreshListener extends OnRefreshListener {
}
