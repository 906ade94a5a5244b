package network;

/**
 * Keeps whether the device is online, as the default network callback last reported it.
 */
public final class NetworkStateMonitor {
    private static final NetworkStateMonitor instance = new NetworkStateMonitor();

    /** The ConnectivityManager, once tracking is set up; null before. */
    public Object connectivityManager;
    public volatile boolean isConnected;

    private NetworkStateMonitor() {
    }

    public static NetworkStateMonitor getInstance() {
        return instance;
    }
}
