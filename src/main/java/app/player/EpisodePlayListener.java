package app.player;

/**
 * The episode list's listener, as the episode clicks read it. Nothing is called through it, so it
 * declares no members.
 */
public interface EpisodePlayListener {
}
