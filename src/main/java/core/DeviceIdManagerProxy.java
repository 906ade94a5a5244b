package core;

import android.os.IBinder;

/** Client side of the phone's device-id manager: calls go through its binder. */
public final class DeviceIdManagerProxy implements AvatarClickListener {
    public IBinder remote;

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
