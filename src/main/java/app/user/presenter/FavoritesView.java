/*
 * Declares no members of its own beyond those inherited from RetryableHost.
 */
package app.user.presenter;

import app.loading.RetryableHost;

public interface FavoritesView extends RetryableHost {}
