package upgrade;

import java.util.concurrent.ConcurrentHashMap;

/** The upgrade downloads that are going on, by key. */
public final class DownloadRegistry {
    public static final ConcurrentHashMap<String, DownloadProgress> tasks = new ConcurrentHashMap<>();

    private DownloadRegistry() {
    }

    public static void register(DownloadProgress download) {
        if (download != null && download.key != null) {
            tasks.put(download.key, download);
        }
    }
}
