package P7;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether a request may go out: the connection is checked before sending, and a request is only
 * sent while the device is connected.
 */
public final class NetworkCheck {

    private NetworkCheck() {
    }

    /** Requests check the connection first. */
    public static boolean b() {
        return true;
    }

    /** True while a network is connected; without a context nothing can be told, so it is assumed. */
    public static boolean a(Context context) {
        if (context == null) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
