/*
 * Checks whether a local Uri can be played as video by reading its metadata with
 * MediaMetadataRetriever, and returns an int code. Matroska files that report no audio track get a
 * separate warning code.
 */
package com.jaldavan.arplayer;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

/**
 * Validates a local video Uri before play using MediaMetadataRetriever.
 * Rejects non-video and flags Matroska files without an audio track.
 */
public final class LocalVideoValidator {

    public static final int RISKY_CONTAINER = 2;
    public static final int NOT_VIDEO = 1;
    static final int OK = 0;

    private LocalVideoValidator() {
    }

    /**
     * @return {@link #OK}, {@link #NOT_VIDEO}, or {@link #RISKY_CONTAINER}
     */
    public static int check(Context context, Uri uri) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            // Any failure to open the Uri, whether it is missing, unreadable or an unknown format,
            // is reported as NOT_VIDEO.
            mmr.setDataSource(context, uri);
        } catch (Exception e) {
            return NOT_VIDEO;
        }
        try {
            String mime = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
            String hasVideo = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO);
            // Both conditions must hold: HAS_VIDEO must read "yes" in any case, and the MIME type
            // must start with "video/". A null MIME type is rejected before startsWith is called.
            if (!"yes".equalsIgnoreCase(hasVideo) || mime == null || !mime.startsWith("video/")) {
                return NOT_VIDEO;
            }
            // For example, "video/x-matroska" with an audio track returns OK; the same MIME type
            // with no audio, or with unknown audio, returns RISKY_CONTAINER.
            if (mime.contains("matroska")) {
                String hasAudio = mmr.extractMetadata(
                        MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO);
                if ("yes".equalsIgnoreCase(hasAudio)) {
                    return OK;
                }
                return RISKY_CONTAINER;
            }
            return OK;
        } finally {
            try {
                // Errors from release are swallowed so they cannot replace the code already being
                // returned.
                mmr.release();
            } catch (Exception ignored) {
            }
        }
    }
}
