package support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Guards requests: while the check is enabled, a request goes out only when the device has a
 * network that reaches the internet.
 */
public abstract class NetworkChecker {
    /** On by default; with it off every request is sent and fails on its own if offline. */
    public static volatile boolean checkEnabled = true;

    public static boolean isCheckEnabled() {
        return checkEnabled;
    }

    /** Asks ConnectivityManager for the active network and its internet capability. */
    public static boolean isNetworkAvailable(Context context) {
        if (context == null) return false;
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return false;
        Network network = manager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
