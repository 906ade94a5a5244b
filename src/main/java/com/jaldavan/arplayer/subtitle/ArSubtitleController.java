/*
 * Keeps subtitle state and pushes text to an IArGlassesVideoHost in one of two modes. In track
 * mode, updatePosition looks up the cue at the playback position in a parsed ArSubtitleTrack; in
 * cues mode, pushCueText shows text supplied from outside. lastText holds what was last shown, so
 * identical text is not pushed twice and setEnabled or setHost can show it again. Binding,
 * clearing or switching modes resets lastText and blanks the host, while disabling blanks the host
 * but keeps lastText.
 */
package com.jaldavan.arplayer.subtitle;

import android.text.TextUtils;

import com.jaldavan.arplayer.RaldaLixDiagLog;
import com.jaldavan.arplayer.IArGlassesVideoHost;

public final class ArSubtitleController {

    /**
     * Starts as an empty track, so hasSubtitles is false and updatePosition returns at once until
     * content is bound.
     */
    private ArSubtitleTrack track = new ArSubtitleTrack(null);
    /**
     * An empty string means nothing is shown; new text is compared against it to skip repeat
     * pushes.
     */
    private String lastText = "";
    private boolean enabled = true;
    private boolean cuesMode;
    private IArGlassesVideoHost host;

    private static void logBind(String mode, int parsedCues, int activeCues) {
        RaldaLixDiagLog.logPath("Subtitle.bind",
                "mode=" + mode + " parsedCues=" + parsedCues + " activeCues=" + activeCues);
    }

    private void pushText(CharSequence text) {
        if (host != null) {
            host.setSubtitleText(text);
        }
    }

    /**
     * Null or empty input binds an empty track, and a RuntimeException thrown while parsing or
     * logging is logged and also ends in an empty track.
     */
    public void bindContent(String subtitleBytesLike) {
        if (TextUtils.isEmpty(subtitleBytesLike)) {
            bindParsed(null);
            return;
        }
        try {
            ArSubtitleTrack parsed = ArSubtitleParser.parseAuto(subtitleBytesLike);
            // Only the first 24 characters go to the log, with newlines turned into spaces so the
            // entry stays on one line; a 40-character input logs characters 0 to 23.
            String head = subtitleBytesLike.length() > 24
                    ? subtitleBytesLike.substring(0, 24) : subtitleBytesLike;
            RaldaLixDiagLog.logPath("Subtitle.bindContent",
                    "bytesLikeLen=" + subtitleBytesLike.length()
                            + " head=" + head.replace('\n', ' ')
                            + " cues=" + (parsed != null ? parsed.getCues().size() : 0));
            bindParsed(parsed);
        } catch (RuntimeException e) {
            RaldaLixDiagLog.logError("Subtitle.bindContent", e.getMessage(), e);
            bindParsed(null);
        }
    }

    /**
     * track is always set to either the non-empty parsed track or a new empty one, never to null.
     */
    public void bindParsed(ArSubtitleTrack parsed) {
        if (parsed != null && !parsed.isEmpty()) {
            track = parsed;
            logBind("parsed", parsed.getCues().size(), parsed.getCues().size());
        } else {
            track = new ArSubtitleTrack(null);
            logBind("empty", 0, 0);
        }
        // Resetting lastText drops text from the old track and makes the next matching cue push
        // again even if its text is the same.
        lastText = "";
        pushText((CharSequence) null);
    }

    public void clear() {
        track = new ArSubtitleTrack(null);
        lastText = "";
        pushText((CharSequence) null);
    }

    public boolean hasSubtitles() {
        return track != null && !track.isEmpty();
    }

    /**
     * Entering cues mode drops the current track, and leaving it restores nothing, so track mode
     * stays silent until content is bound again.
     */
    public void setCuesMode(boolean cuesMode) {
        this.cuesMode = cuesMode;
        lastText = "";
        if (cuesMode) {
            track = new ArSubtitleTrack(null);
        }
        pushText((CharSequence) null);
    }

    /**
     * Ignored unless cues mode is on and subtitles are enabled; null or empty text blanks the host
     * only when something is currently shown.
     */
    public void pushCueText(CharSequence cueText) {
        if (!cuesMode || !enabled) {
            return;
        }
        if (cueText == null || cueText.length() == 0) {
            if (!TextUtils.isEmpty(lastText)) {
                lastText = "";
                pushText((CharSequence) null);
            }
            return;
        }
        String str = cueText.toString();
        if (str.equals(lastText)) {
            return;
        }
        lastText = str;
        pushText(str);
    }

    /**
     * While disabled, lastText is kept but not updated, so re-enabling shows the last text seen
     * before disabling.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) {
            pushText((CharSequence) null);
            return;
        }
        if (!TextUtils.isEmpty(lastText)) {
            pushText(lastText);
        }
    }

    /**
     * A newly set host is brought in line at once, receiving lastText or null.
     */
    public void setHost(IArGlassesVideoHost host) {
        this.host = host;
        if (host != null && !TextUtils.isEmpty(lastText)) {
            host.setSubtitleText(lastText);
        } else if (host != null && TextUtils.isEmpty(lastText)) {
            host.setSubtitleText((String) null);
        }
    }

    /**
     * Track mode only. If textAt returns null between cues the host is blanked once; if the
     * position is still in the same cue's text, nothing is pushed.
     */
    public void updatePosition(long positionMs) {
        if (cuesMode || !enabled || track == null || track.isEmpty()) {
            return;
        }
        String text = track.textAt(positionMs);
        if (text == null) {
            if (!TextUtils.isEmpty(lastText)) {
                lastText = "";
                pushText((CharSequence) null);
            }
            return;
        }
        if (text.equals(lastText)) {
            return;
        }
        lastText = text;
        pushText(text);
    }
}
