package oaid;

import android.os.IBinder;

/** Holds the remote binder of an open-device id service that runs in another process. */
public final class OpenDeviceProxy implements OpenDeviceInterface {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
