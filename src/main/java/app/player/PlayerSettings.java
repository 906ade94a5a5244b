package app.player;

/**
 * The episode list's listener type. Nothing is called through it, so it declares no members.
 */
public interface PlayerSettings {
}
