/*
 * Contract for a retryable view that receives each loaded list with its refresh flag.
 */
package app.user.presenter;

import java.util.ArrayList;

import app.loading.RetryableHost;

public interface FavoriteListView extends RetryableHost {
    void showList(ArrayList list, boolean refresh);
}
