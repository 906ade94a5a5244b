/*
 * Declares no members beyond the ones inherited from RetryableHost.
 */
package app.user.presenter;

import app.loading.RetryableHost;

public interface NoticeFavCommentView extends RetryableHost {}
