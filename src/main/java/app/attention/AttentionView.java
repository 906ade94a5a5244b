/*
 * Page contract the view model casts getPageView() to; it adds nothing beyond RetryableHost.
 */
package app.attention;

import app.loading.RetryableHost;

public interface AttentionView extends RetryableHost {
}
