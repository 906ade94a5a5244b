package oaid;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import openid.OpenIdServiceConnection;

/**
 * Stand-in for the client of the Heytap OpenID SDK, a vendor device-id service that no registry
 * serves: it holds the connection to the service and the binder once bound. No vendor service
 * answers here, so fetchOaid gives no id ("").
 */
public final class OpenIdClient {
    /** Guards waiting for the bind; notified when the service connects. */
    public final Object lock = new Object();
    public final OpenIdServiceConnection connection = new OpenIdServiceConnection(this);
    /** The bound service, null until it connects. */
    public volatile IBinder binder;

    public String fetchOaid(Context context) throws RemoteException {
        return "";
    }
}
