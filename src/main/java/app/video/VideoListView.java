/*
 * Page view contract for the video list, adding nothing to `RetryableHost`.
 */
package app.video;

import app.loading.RetryableHost;

public interface VideoListView extends RetryableHost {
}
