/*
 * Marker interface for the featured player that adds nothing to the empty-state host contract.
 */
package app.collect.detail;

import app.loading.EmptyStateHost;

public interface FeaturedPlayerCallback extends EmptyStateHost {}
