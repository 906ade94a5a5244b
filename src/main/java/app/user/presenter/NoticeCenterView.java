/*
 * Declares nothing itself; its only members come from RetryableHost.
 */
package app.user.presenter;

import app.loading.RetryableHost;

public interface NoticeCenterView extends RetryableHost {}
