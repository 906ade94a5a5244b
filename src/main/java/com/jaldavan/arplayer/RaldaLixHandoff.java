/*
 * Keeps a single pending resume snapshot in static fields: position, whether to keep playing, and
 * the media URL. One player screen records where playback stopped and another seeks there
 * afterwards. snapshot/snapshotExo write it, and hasPendingSeek plus the peek and consume methods
 * read it, dropping it once it is older than 15 s. URLs are compared loosely by urlsMatch, and
 * each step is reported through RaldaLixDiagLog.
 */
package com.jaldavan.arplayer;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * AR 播放续播快照：记录进度、是否继续播放与媒体 URL，限时有效。
 */
public final class RaldaLixHandoff {

    private static final String TAG = "RaldaLixHandoff";
    private static final long HANDOFF_TTL_MS = 15_000L;

    /**
     * -1 means no snapshot; 0 is a valid position.
     */
    private static long pendingSeekMs = -1L;
    private static boolean resumePlaying = true;
    private static long snapshotAtMs;
    @Nullable
    private static String pendingMediaUrl;

    private RaldaLixHandoff() {
    }

    /**
     * 以默认调用方名记录当前进度快照。
     */
    public static void snapshotExo(@Nullable ARPlayerManager manager, long positionMs, @Nullable Boolean wasPlaying) {
        snapshotExo(manager, positionMs, wasPlaying, "snapshotExo");
    }

    public static void snapshotExo(@Nullable ARPlayerManager manager,
                                   long positionMs,
                                   @Nullable Boolean wasPlaying,
                                   @Nullable String reason) {
        if (manager == null) {
            return;
        }
        // A position of 0 or less falls back to the manager, then to the player. For example,
        // passing 0 while the player is at 12000 records 12000.
        long pos = positionMs > 0 ? positionMs : manager.getPosition();
        if (pos <= 0 && manager.getPlayer() != null) {
            pos = manager.getPlayer().getCurrentPosition();
        }
        boolean playing = wasPlaying != null ? wasPlaying : wantsPlayback(manager);
        String mediaUrl = getLoadedMediaUrl(manager);
        snapshot(reason != null ? reason : "snapshotExo", pos, playing, mediaUrl);
    }

    public static void snapshot(String caller, long positionMs, boolean wasPlaying, @Nullable String mediaUrl) {
        if (positionMs < 0) {
            return;
        }
        // A paused snapshot taken within 3 s of an earlier playing snapshot for the same URL is
        // stored as playing. For example, a playing snapshot at t followed by a paused one at
        // t+1000 ms keeps resume on; at t+3000 ms or later the pause stands.
        if (!wasPlaying && resumePlaying && pendingSeekMs >= 0
                && urlsMatch(pendingMediaUrl, mediaUrl)
                && snapshotAtMs > 0
                && System.currentTimeMillis() - snapshotAtMs < 3000) {
            RaldaLixDiagLog.logHandoffSkip("snapshot", "keepPlaying sameUrl ageMs=" + (System.currentTimeMillis() - snapshotAtMs));
            wasPlaying = true;
        }
        pendingSeekMs = positionMs;
        resumePlaying = wasPlaying;
        pendingMediaUrl = mediaUrl;
        snapshotAtMs = System.currentTimeMillis();
        Log.d(TAG, "snapshot caller=" + caller + " pos=" + positionMs + " playing=" + wasPlaying
                + " url=" + (mediaUrl != null ? stripUrlQuery(mediaUrl) : "null"));
        RaldaLixDiagLog.logHandoffSnapshot(caller, positionMs, wasPlaying, caller + " url=" + safeUrl(mediaUrl));
    }

    @Nullable
    public static String peekPendingMediaUrl() {
        return hasPendingSeek() ? pendingMediaUrl : null;
    }

    public static long peekPendingSeekMs() {
        return hasPendingSeek() ? pendingSeekMs : -1L;
    }

    /**
     * Expiry clears the state as a side effect, so every peek and consume also enforces the 15 s
     * limit.
     */
    public static boolean hasPendingSeek() {
        if (pendingSeekMs >= 0 && isExpired()) {
            RaldaLixDiagLog.logHandoffSkip("hasPendingSeek", "expired ageMs=" + (System.currentTimeMillis() - snapshotAtMs));
            clear("expired");
            return false;
        }
        return pendingSeekMs >= 0;
    }

    public static boolean hasPendingSeekForUrl(@Nullable String mediaUrl) {
        return hasPendingSeek() && urlsMatch(pendingMediaUrl, mediaUrl);
    }

    public static long consumePendingSeekMsForUrl(@Nullable String mediaUrl) {
        if (!hasPendingSeek()) {
            return -1L;
        }
        // On a URL mismatch the snapshot is discarded entirely, not kept for another URL.
        if (!urlsMatch(pendingMediaUrl, mediaUrl)) {
            RaldaLixDiagLog.logHandoffSkip("consumePendingSeekMsForUrl", "urlMismatch expected=" + safeUrl(mediaUrl) + " pending=" + safeUrl(pendingMediaUrl));
            clear("consume url mismatch");
            return -1L;
        }
        return consumePendingSeekMs();
    }

    /**
     * 读取一次后清除。
     */
    public static long consumePendingSeekMs() {
        if (!hasPendingSeek()) {
            RaldaLixDiagLog.logHandoffSkip("consumePendingSeekMs", "noPending");
            return -1L;
        }
        // resumePlaying and snapshotAtMs are left as they are, so shouldResumePlaying still
        // answers after the position is consumed.
        long value = pendingSeekMs;
        pendingSeekMs = -1L;
        pendingMediaUrl = null;
        RaldaLixDiagLog.logHandoff("CONSUME", "posMs=" + value + " resume=" + resumePlaying);
        return value;
    }

    public static boolean shouldResumePlaying() {
        // Returns true when nothing is recorded, because clear() resets the flag to true.
        return resumePlaying;
    }

    @Nullable
    public static String getLoadedMediaUrl(@Nullable ARPlayerManager manager) {
        if (manager == null) {
            return null;
        }
        Player player = manager.getPlayer();
        if (player == null) {
            return null;
        }
        MediaItem item = player.getCurrentMediaItem();
        // Only a MediaItem with a local configuration carries a URI; otherwise this returns null.
        if (item != null && item.localConfiguration != null) {
            return item.localConfiguration.uri.toString();
        }
        return null;
    }

    public static boolean isSameMediaLoaded(@Nullable ARPlayerManager manager, @Nullable String mediaUrl) {
        if (manager == null || TextUtils.isEmpty(mediaUrl)) {
            return false;
        }
        return urlsMatch(getLoadedMediaUrl(manager), mediaUrl);
    }

    /**
     * Empty values never match. Otherwise the queries are removed and a suffix match counts, so
     * x/a.mp4?t=1 matches a.mp4.
     */
    public static boolean urlsMatch(@Nullable String a, @Nullable String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return false;
        }
        if (a.equals(b)) {
            return true;
        }
        String sa = stripUrlQuery(a);
        String sb = stripUrlQuery(b);
        return sa.equals(sb) || sa.endsWith(sb) || sb.endsWith(sa);
    }

    private static String stripUrlQuery(String url) {
        int q = url.indexOf('?');
        return q >= 0 ? url.substring(0, q) : url;
    }

    public static void clear() {
        clear("clear");
    }

    public static void clear(String reason) {
        if (pendingSeekMs >= 0) {
            RaldaLixDiagLog.logHandoffClear("RaldaLixHandoff", reason + " url=" + safeUrl(pendingMediaUrl));
        }
        pendingSeekMs = -1L;
        resumePlaying = true;
        snapshotAtMs = 0L;
        pendingMediaUrl = null;
    }

    /**
     * Expired when the snapshot was never taken (0) or is more than 15000 ms old.
     */
    private static boolean isExpired() {
        return snapshotAtMs <= 0 || System.currentTimeMillis() - snapshotAtMs > HANDOFF_TTL_MS;
    }



    private static String safeUrl(@Nullable String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return stripUrlQuery(url);
    }

    private static boolean wantsPlayback(@Nullable ARPlayerManager manager) {
        if (manager == null || manager.isReleased()) {
            return false;
        }
        Player player = manager.getPlayer();
        if (player == null) {
            return false;
        }
        // playWhenReady counts as well, so a player that is buffering but set to play is treated
        // as playing.
        return player.getPlayWhenReady() || player.isPlaying();
    }
}
