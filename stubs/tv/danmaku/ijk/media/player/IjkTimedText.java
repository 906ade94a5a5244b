package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's IjkTimedText (tv.danmaku.ijk.media.player), which no registry serves: a
 * subtitle cue. The stand-in player reads no subtitles, so it never makes one; this app's listener
 * receives it and reads nothing from it.
 */
public final class IjkTimedText {
}
