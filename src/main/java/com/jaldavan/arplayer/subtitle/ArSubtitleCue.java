/*
 * Immutable timed cue: the constructor clamps start to at least 0 and end to at least start, and
 * contains treats the end as exclusive.
 */
package com.jaldavan.arplayer.subtitle;

public final class ArSubtitleCue {

    public final long startMs;
    public final long endMs;
    public final String text;

    public ArSubtitleCue(long startMs, long endMs, String text) {
        this.startMs = Math.max(0L, startMs);
        this.endMs = Math.max(this.startMs, endMs);
        this.text = text != null ? text : "";
    }

    public boolean contains(long positionMs) {
        return positionMs >= startMs && positionMs < endMs;
    }
}
