package app.track;

/**
 * A choice among the tracks of one group, as the player's adaptive selection makes it.
 */
public interface TrackChooser {
}
