package pending;

import java.util.ArrayList;

/** Downloads waiting to be handed to the download helper; null until the first is queued. */
public final class DownloadQueue {

    public static ArrayList entries;

    private DownloadQueue() {
    }
}
