package com.jaldavan.arplayer.subtitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads subtitle text into a track. SRT and WebVTT are told apart only by their timestamps
 * (comma or dot before the milliseconds, optional hours), so one pass reads both: each block's
 * "start --> end" line is followed by its text lines, up to the next blank line.
 */
public final class ArSubtitleParser {

    private ArSubtitleParser() {
    }

    public static ArSubtitleTrack parseAuto(String content) {
        List<ArSubtitleCue> cues = new ArrayList<>();
        if (content == null) {
            return new ArSubtitleTrack(cues);
        }
        String[] lines = content.replace("\uFEFF", "").replace("\r\n", "\n").replace('\r', '\n').split("\n");
        int i = 0;
        while (i < lines.length) {
            String line = lines[i++];
            int arrow = line.indexOf("-->");
            if (arrow < 0) {
                continue;
            }
            long start = parseTime(line.substring(0, arrow));
            // WebVTT may put cue settings after the end time: only the first word counts.
            String endPart = line.substring(arrow + 3).trim();
            int space = endPart.indexOf(' ');
            long end = parseTime(space >= 0 ? endPart.substring(0, space) : endPart);
            StringBuilder text = new StringBuilder();
            while (i < lines.length && !lines[i].trim().isEmpty()) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(lines[i++].trim());
            }
            if (start >= 0 && end > start && text.length() > 0) {
                cues.add(new ArSubtitleCue(start, end, text.toString()));
            }
        }
        return new ArSubtitleTrack(cues);
    }

    /** "hh:mm:ss,mmm", "hh:mm:ss.mmm" or "mm:ss.mmm" in ms; -1 when it isn't a time. */
    private static long parseTime(String s) {
        String[] parts = s.trim().replace(',', '.').split(":");
        if (parts.length < 2 || parts.length > 3) {
            return -1L;
        }
        try {
            long ms = 0L;
            for (int p = 0; p < parts.length - 1; p++) {
                ms = ms * 60 + Long.parseLong(parts[p].trim());
            }
            double seconds = Double.parseDouble(parts[parts.length - 1].trim());
            return ms * 60_000L + Math.round(seconds * 1000);
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
