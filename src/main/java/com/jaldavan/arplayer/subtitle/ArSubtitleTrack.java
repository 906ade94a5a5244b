/*
 * Immutable list of cues sorted by start time, with an optional loop length. textAt wraps the
 * position by loopMs when it is positive and returns the text of the first cue, in sorted order,
 * that contains it. The demo flag is only stored and reported.
 */
package com.jaldavan.arplayer.subtitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArSubtitleTrack {

    private final List<ArSubtitleCue> cues;
    private final long loopMs;
    private final boolean demo;

    public ArSubtitleTrack(List<ArSubtitleCue> source) {
        this(source, 0L, false);
    }

    public ArSubtitleTrack(List<ArSubtitleCue> source, long loopMs, boolean demo) {
        if (source == null || source.isEmpty()) {
            cues = Collections.emptyList();
        } else {
            // Copying before sorting leaves the caller's list unchanged. The sort is stable, so
            // cues with equal starts keep their input order, and that order decides which
            // overlapping cue textAt returns.
            ArrayList<ArSubtitleCue> sorted = new ArrayList<>(source);
            Collections.sort(sorted, ArSubtitleTrack::compareByStart);
            cues = Collections.unmodifiableList(sorted);
        }
        this.loopMs = Math.max(0L, loopMs);
        this.demo = demo;
    }

    public static int compareByStart(ArSubtitleCue a, ArSubtitleCue b) {
        return Long.compare(a.startMs, b.startMs);
    }

    public List<ArSubtitleCue> getCues() {
        return cues;
    }

    public boolean isEmpty() {
        return cues.isEmpty();
    }

    public boolean isDemo() {
        return demo;
    }

    /**
     * @param positionMs 当前播放进度；loopMs 大于 0 时按 loopMs 取模
     * @return 字幕文本，无字幕时返回 null
     */
    public String textAt(long positionMs) {
        if (cues.isEmpty() || positionMs < 0) {
            return null;
        }
        long position = positionMs;
        // With loopMs 10000, a position of 25300 maps to 5300.
        if (loopMs > 0) {
            position = positionMs % loopMs;
        }
        for (int i = 0; i < cues.size(); i++) {
            ArSubtitleCue cue = cues.get(i);
            if (cue.contains(position)) {
                return cue.text;
            }
            // The early stop depends on the start-time sort: once a cue starts after the position,
            // no later cue can contain it.
            if (cue.startMs > position) {
                return null;
            }
        }
        return null;
    }
}
