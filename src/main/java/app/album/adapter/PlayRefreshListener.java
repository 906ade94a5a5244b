/*
 * Runs after an episode change started by EpisodePlayDownloadCallback and refreshes its adapter; a
 * null adapter is skipped.
 */
package app.album.adapter;

import callback.EpisodeChangeCallback;

public final class PlayRefreshListener implements EpisodeChangeCallback {
    public final EpisodePlayDownloadCallback owner;

    public PlayRefreshListener(EpisodePlayDownloadCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void onEpisodeChanged() {
        EpisodePlayDownloadCallback outer = this.owner;
        if (outer.adapter != null) {
            outer.adapter.notifyDataSetChanged();
        }
    }
}
