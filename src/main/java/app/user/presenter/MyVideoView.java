/*
 * Contract for a retryable view that is handed each video page with its refresh flag.
 */
package app.user.presenter;

import java.util.ArrayList;

import app.loading.RetryableHost;

public interface MyVideoView extends RetryableHost {
    void showList(ArrayList list, boolean refresh);
}
