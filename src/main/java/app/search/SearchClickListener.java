/*
 * Handles the search screen's buttons, with action picking the response: 0 closes the screen, 1
 * searches the box's text, 2 clears the box, and any other value erases the saved search history.
 */
package app.search;

import android.view.View;

import app.media.AppConfig;
import app.search.databinding.SearchActivityBinding;
import app.util5.AppUtils;
import com.jaldavan.search.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int action;
    public final SearchActivity activity;

    public SearchClickListener(SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SearchActivity activity = this.activity;

        switch (action) {
            case 0:
                int initialPosition = SearchActivity.initialPosition;
                activity.finish();
                return;
            case 1:
                int initialPosition1 = SearchActivity.initialPosition;
                String searchText = activity.getSearchText();
                activity.performSearch(searchText);
                return;
            case 2:
                int initialPosition2 = SearchActivity.initialPosition;
                ((SearchActivityBinding) activity.binding).searchEdit.setText("");
                activity.resetViews();
                ((SearchActivityBinding) activity.binding).clearButton.setVisibility(View.GONE);
                return;
            default:
                int initialPosition3 = SearchActivity.initialPosition;
                AppConfig.getInstance().getClass();
                // The stored history words are cleared before refreshHistory runs, so that it runs
                // after they are gone.
                AppUtils.clearPreferences(AppConfig.application, "search_history_words");
                activity.refreshHistory();
                return;
        }
    }
}
