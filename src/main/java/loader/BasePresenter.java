package loader;

/**
 * Receives a loader's results: the data (null on failure), whether the load failed, and whether
 * it was a refresh (first page) rather than a next page.
 */
public interface BasePresenter {
    void onLoadFinish(BaseLoader loader, Object data, boolean error, boolean isRefresh);
}
