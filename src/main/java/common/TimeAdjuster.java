package common;

/** Maps a stream's own timestamps onto the player's timeline; handed to section readers as they start. */
public final class TimeAdjuster {
}
