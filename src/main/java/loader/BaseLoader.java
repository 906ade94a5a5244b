package loader;

import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.function.Function;

import callback.ResultCallback;

/**
 * A paged loader: holds whether the current load is a refresh (first page) and the next page's
 * link, and hands each finished load to the registered presenters. The flag and the finishing call
 * go under several names in the callers (refreshing/isRefresh/isFirstPage, url/nextPageUrl/nextUrl,
 * finishLoad/loadPage/loadFinish/notifyLoadFinish/loadData); each family of callers uses one.
 */
public abstract class BaseLoader extends BaseModel2 {
    public boolean refreshing = true;
    public boolean isRefresh = true;
    public boolean isFirstPage = true;
    /** Whether another page may follow: false once a load failed or came back empty. */
    public boolean hasMore = true;
    /** Pages loaded so far (from 1), so the next page to ask for is page + 1. */
    public int page = 1;
    /** Link of the next page, empty when there is none. */
    public String url;
    public String nextPageUrl;
    public String nextUrl;

    /** Delivers a finished load to every registered presenter. */
    public final void finishLoad(Object data, boolean error, boolean isRefresh) {
        hasMore = !error && !(data instanceof java.util.Collection && ((java.util.Collection<?>) data).isEmpty());
        if (!error) {
            page = isRefresh ? 1 : page + 1;
        }
        for (BasePresenter presenter : presenters) {
            presenter.onLoadFinish(this, data, error, isRefresh);
        }
    }

    public final void loadPage(Object data, boolean error, boolean isRefresh) {
        finishLoad(data, error, isRefresh);
    }

    public final void loadFinish(Object data, boolean error, boolean isRefresh) {
        finishLoad(data, error, isRefresh);
    }

    public final void notifyLoadFinish(Object data, boolean error, boolean isRefresh) {
        finishLoad(data, error, isRefresh);
    }

    public final void loadData(Object data, boolean error, boolean isRefresh) {
        finishLoad(data, error, isRefresh);
    }

    /**
     * Hands a list answer to the presenters: its items read into itemType and turned into the
     * list's rows by toRow (null, and so an error, when the answer isn't a list), its next page kept
     * as the next-page link under each name.
     */
    public final class ListAnswer<T> extends ResultCallback<String> {
        private final Class<T> itemType;
        private final boolean refresh;
        private final Function<T, ?> toRow;

        /** The items are the rows themselves. */
        public ListAnswer(Class<T> itemType, boolean refresh) {
            this(itemType, refresh, item -> item);
        }

        public ListAnswer(Class<T> itemType, boolean refresh, Function<T, ?> toRow) {
            this.itemType = itemType;
            this.refresh = refresh;
            this.toRow = toRow;
        }

        @Override
        public void onSuccess(String body) {
            ArrayList<?> rows = request.HttpRequest.listOf(body, itemType, toRow);
            url = nextPageUrl = nextUrl = request.HttpRequest.nextPageUrl(body);
            finishLoad(rows, rows == null, refresh);
        }

        @Override
        public void onError(ApiException e) {
            finishLoad(null, true, refresh);
        }
    }
}
