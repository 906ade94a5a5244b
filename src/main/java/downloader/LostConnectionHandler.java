package downloader;

import java.util.ArrayList;

/**
 * Parks the running tasks while the download service is lost, and hands them back to their queues
 * once it is connected again.
 */
public final class LostConnectionHandler extends ConnectListener {
    /** Tasks waiting for the service to come back. */
    public final ArrayList waitingList = new ArrayList();
}
