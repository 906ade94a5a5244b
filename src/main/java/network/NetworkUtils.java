package network;

import android.content.Context;

/**
 * The send-time network check under the names these request classes use; the same check as
 * app.http.utils.NetworkUtils (the connection is checked, and requests go out only while connected).
 */
public class NetworkUtils {

    protected NetworkUtils() {
    }

    public static boolean shouldCheck() {
        return app.http.utils.NetworkUtils.shouldCheckNetwork();
    }

    public static boolean shouldCheckNetwork() {
        return shouldCheck();
    }

    public static boolean isCheckEnabled() {
        return shouldCheck();
    }

    public static boolean isNetworkCheckEnabled() {
        return shouldCheck();
    }

    public static boolean isEnabled() {
        return shouldCheck();
    }

    public static boolean isConnected(Context context) {
        return app.http.utils.NetworkUtils.isNetworkAvailable(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }
}
