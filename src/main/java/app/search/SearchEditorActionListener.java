/*
 * Starts a search with the box's text when the keyboard's search action fires.
 */
package app.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.jaldavan.search.SearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchActivity activity;

    public SearchEditorActionListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        int initialPosition = SearchActivity.initialPosition;
        SearchActivity activity = this.activity;

        switch (actionId) {
            // 3 is EditorInfo.IME_ACTION_SEARCH; any other action does nothing.
            case 3:
                activity.performSearch(activity.getSearchText());
                break;
            default:
                activity.getClass();
                break;
        }

        // Returning false leaves the action unconsumed, even after a search.
        return false;
    }
}
