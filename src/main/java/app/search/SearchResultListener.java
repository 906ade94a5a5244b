/*
 * Routes taps on history words to a search and load-more requests to the next page.
 */
package app.search;

import app.refresh.OnRefreshListener;
import app.tagflow.ItemListener;
import com.jaldavan.search.SearchActivity;

public final class SearchResultListener implements OnRefreshListener, ItemListener {
    public final SearchActivity activity;

    public SearchResultListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        SearchActivity activity = this.activity;
        // Setting searchPending first makes the text watcher skip suggestions on its next
        // non-empty change; position must index historyWords.
        activity.searchPending = true;
        String historyKeyword = (String) activity.historyWords.get(position);
        activity.performSearch(historyKeyword);
    }

    @Override
    public void onLoadMore() {
        int initialPosition = SearchActivity.initialPosition;
        ((SearchViewModel) activity.viewModel).loadMore();
    }
}
