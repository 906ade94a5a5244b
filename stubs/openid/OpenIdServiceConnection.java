package openid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import oaid.OpenIdClient;

/**
 * Stand-in for the Heytap OpenID SDK's service connection (a vendor device-id service that no
 * registry serves): keeps the bound binder in the client and wakes the thread waiting for it.
 */
public final class OpenIdServiceConnection implements ServiceConnection {
    private final OpenIdClient client;

    public OpenIdServiceConnection(OpenIdClient client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        client.binder = service;
        synchronized (client.lock) {
            client.lock.notifyAll();
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.binder = null;
    }
}
