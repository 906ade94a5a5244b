/*
 * Applies a request's result when run. Kind 0 delivers a search page to each live SearchViewModel
 * observer's search screen, and any other kind starts playback. For kind 0, data is the page's
 * item list, and flag true means there is no page to show, only an indicator to end.
 */
package app.search;

import app.search.databinding.SearchActivityBinding;
import com.jaldavan.arplayer.ARPlayerManager;
import com.jaldavan.search.SearchActivity;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class PageUpdateTask implements Runnable {
    public final Object target;
    public final Serializable data;
    public final boolean flag;
    public final int kind;

    public PageUpdateTask(Object target, Serializable data, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int kind = this.kind;

        switch (kind) {
            case 0:
                SearchModel model = (SearchModel) target;
                Iterator iterator = model.observers.iterator();

                // The nested loops skip observers whose reference is cleared or is not a
                // SearchViewModel, and return once the list runs out.
                while (true) {
                    SearchViewModel callback;

                    do {
                        WeakReference observer;
                        do {
                            if (!iterator.hasNext()) {
                                return;
                            }

                            observer = (WeakReference) iterator.next();
                        } while (!(observer.get() instanceof SearchViewModel));

                        callback = (SearchViewModel) observer.get();
                    } while (callback == null);

                    // refresh is read when the task runs, not when the request was sent, so
                    // whichever of search or loadMore set it last decides replace or append.
                    boolean isRefresh = model.refresh;
                    ArrayList list = (ArrayList) data;

                    // A view model with no page view gets nothing; the page view must be a
                    // SearchActivity or the cast throws.
                    if (callback.getPageView() != null) {
                        if (!flag) {
                            SearchActivity searchActivity = (SearchActivity) callback.getPageView();
                            searchActivity.showResultViews();

                            // A refresh replaces the list and scrolls to the top, while a later
                            // page is appended and load-more ends successfully.
                            if (isRefresh) {
                                searchActivity.searchResultAdapter.replaceData(list);
                                ((SearchActivityBinding) searchActivity.binding).resultList.scrollToPosition(0);
                            } else {
                                searchActivity.searchResultAdapter.addData(list);
                                ((SearchActivityBinding) searchActivity.binding).refreshLayout.finishLoadMore(true);
                            }
                        } else if (isRefresh) {
                            ((SearchActivity) callback.getPageView()).finishRefresh();
                        } else {
                            ((SearchActivity) callback.getPageView()).finishLoadMore();
                        }
                    }
                }

            // Any other kind plays data, taken as a String, on the player manager, passing flag
            // along.
            default:
                ((ARPlayerManager) target).play((String) data, flag);
                return;
        }
    }
}
