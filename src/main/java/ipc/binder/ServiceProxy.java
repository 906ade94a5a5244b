/*
 * asBinder returns whatever IBinder the public remote field holds, null until assigned.
 */
package ipc.binder;

import android.os.IBinder;

/**
 * 远程服务的代理类<br/>
 * 持有远程服务的binder
 */
public final class ServiceProxy implements DeviceIdInterface {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
