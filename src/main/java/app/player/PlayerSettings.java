package app.player;

/**
 * The episode list's listener type, the same listener that episode clicks read as an
 * EpisodePlayListener. Nothing is called through it, so it declares no members.
 */
public interface PlayerSettings extends EpisodePlayListener {
}
