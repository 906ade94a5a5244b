/*
 * Runs after an episode change started by EpisodeDownloadCallback and refreshes that callback's
 * adapter; it does nothing when the adapter is null.
 */
package app.album.adapter;

import callback.EpisodeChangeCallback;

public final class ChangeRefreshListener implements EpisodeChangeCallback {
    public final EpisodeDownloadCallback owner;

    public ChangeRefreshListener(EpisodeDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onEpisodeChanged() {
        EpisodeDownloadCallback outer = this.owner;
        if (outer.adapter != null) {
            outer.adapter.notifyDataSetChanged();
        }
    }
}
