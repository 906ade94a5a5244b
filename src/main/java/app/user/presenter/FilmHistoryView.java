/*
 * Contract for a retryable view that is handed each history page with its refresh flag.
 */
package app.user.presenter;

import java.util.ArrayList;

import app.loading.RetryableHost;

public interface FilmHistoryView extends RetryableHost {
    void showList(ArrayList list, boolean refresh);
}
