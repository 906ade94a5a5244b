package callback;

/** Told once the player has switched to another episode. */
public interface EpisodeChangeCallback {
    void onEpisodeChanged();
}
