package oaid;

import android.os.IBinder;

/** Holds the remote binder of a device-id service that runs in another process. */
public final class OaidProxy implements OaidInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
