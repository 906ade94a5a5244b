package P7;

import android.content.Context;

import app.http.utils.NetworkUtils;

/**
 * Whether a request may go out, under the short names its callers use; it hands on to
 * NetworkUtils, which checks the connection.
 */
public final class NetworkCheck {

    private NetworkCheck() {
    }

    /** Requests check the connection first. */
    public static boolean b() {
        return NetworkUtils.shouldCheckNetwork();
    }

    /** True while a network is connected; without a context it is assumed. */
    public static boolean a(Context context) {
        return NetworkUtils.isNetworkAvailable(context);
    }
}
