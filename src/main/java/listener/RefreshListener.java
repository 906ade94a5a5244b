package listener;

/** Told by a video list when it is pulled to refresh and when it nears its end. */
public interface RefreshListener {
    /** The list was pulled down: load it afresh. */
    void onRefresh();

    /** The list is a few items from its end: load the next page. */
    void loadMore();
}
