package com.jaldavan.common.media;

import java.util.List;

/**
 * Default-language policy for audio tracks.
 *
 * Rule:
 *   1. If a supported audio track looks Chinese (language/label match) → pick it.
 *   2. Else if a supported track's language equals {@code prefLanguage} → pick it.
 *   3. Else → null.
 */
public final class AudioTrackPolicy {

    private AudioTrackPolicy() {
    }

    /**
     * Language matches ignore case: any "zh" prefix such as "zh-CN", or "chi"/"zho". Labels match
     * by substring, so one naming Cantonese also counts as Chinese.
     */
    public static boolean isChineseTrack(String language, String label) {
        if (language != null) {
            String l = language.toLowerCase();
            if (l.startsWith("zh") || l.equals("chi") || l.equals("zho")) {
                return true;
            }
        }
        if (label != null) {
            if (label.contains("中"))
                return true;
            if (label.contains("汉"))
                return true;
            if (label.contains("普通话"))
                return true;
            if (label.contains("国语"))
                return true;
            if (label.contains("粤语"))
                return true;
        }
        return false;
    }

    /**
     * @param audioTracks   all tracks (supported + unsupported)
     * @param prefLanguage  preferred language code
     * @return preferred supported track, or null if none matches
     */
    public static AudioTrackInfo pickDefaultTrack(List<AudioTrackInfo> audioTracks,
                                                  String prefLanguage) {
        if (audioTracks == null || audioTracks.isEmpty()) {
            return null;
        }

        // 1. Chinese preferred
        for (AudioTrackInfo t : audioTracks) {
            if (!t.supported) {
                continue;
            }
            if (isChineseTrack(t.language, t.label)) {
                return t;
            }
        }

        // 2. Fallback: preferred language
        if (prefLanguage != null && prefLanguage.length() != 0) {
            for (AudioTrackInfo t : audioTracks) {
                if (!t.supported) {
                    continue;
                }
                if (prefLanguage.equalsIgnoreCase(t.language)) {
                    return t;
                }
            }
        }

        return null;
    }

    /**
     * @return number of supported audio tracks
     */
    public static int supportedAudioCount(List<AudioTrackInfo> audioTracks) {
        if (audioTracks == null) {
            return 0;
        }
        int n = 0;
        for (AudioTrackInfo t : audioTracks) {
            if (t.supported) {
                n++;
            }
        }
        return n;
    }

    /**
     * @return "--" for null, else label or language or "音轨" + (index + 1)
     */
    public static String trackDisplayName(AudioTrackInfo track) {
        if (track == null) {
            return "--";
        }
        if (track.label != null && track.label.length() != 0) {
            return track.label;
        }
        if (track.language != null && track.language.length() != 0) {
            return track.language;
        }
        // trackIndex is shown one-based, so index 0 gives "音轨1".
        return "音轨" + (track.trackIndex + 1);
    }
}
