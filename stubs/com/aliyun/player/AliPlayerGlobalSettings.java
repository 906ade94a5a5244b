package com.aliyun.player;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Stand-in for the Aliyun player's process-wide settings (com.aliyun.player), which no registry
 * serves: only what this app calls. The local cache settings decide where MediaLoader keeps what it
 * loads ahead, and when those files are cleared.
 */
public final class AliPlayerGlobalSettings {

    private static boolean localCacheEnabled;
    private static String localCacheDir = "";
    private static long expireMinutes;
    private static long maxCapacityMb;

    private AliPlayerGlobalSettings() {
    }

    /** The memory size is kept by the engine alone; an empty dir means nothing is kept on disk. */
    public static synchronized void enableLocalCache(boolean enable, int maxBufferMemoryKb, String cacheDir) {
        localCacheEnabled = enable;
        localCacheDir = cacheDir == null ? "" : cacheDir;
    }

    /** Files older than expireMin are removed, then the oldest until the rest fit in maxCapacityMb. */
    public static synchronized void setCacheFileClearConfig(long expireMin, long maxCapacityMb, long freeStorageMb) {
        expireMinutes = expireMin;
        AliPlayerGlobalSettings.maxCapacityMb = maxCapacityMb;
    }

    /** The folder that loaded-ahead data goes to, or null when the local cache is off or has none. */
    public static synchronized File cacheDir() {
        if (!localCacheEnabled || localCacheDir.isEmpty()) {
            return null;
        }
        File dir = new File(localCacheDir);
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    /** Applies the clear config to the cache folder. */
    public static synchronized void clearCache(File dir) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long now = System.currentTimeMillis();
        long total = 0;
        for (File f : files) total += f.length();
        for (File f : files) {
            boolean expired = expireMinutes > 0 && now - f.lastModified() > expireMinutes * 60_000L;
            boolean over = maxCapacityMb > 0 && total > maxCapacityMb * 1024L * 1024L;
            long length = f.length();
            if ((expired || over) && f.delete()) {
                total -= length;
            }
        }
    }
}
