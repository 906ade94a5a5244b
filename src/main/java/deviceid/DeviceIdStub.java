/*
 * Turns a raw IBinder into a DeviceIdService. An object in the same process that is registered
 * under the interface descriptor is used directly; otherwise the binder is wrapped in a
 * DeviceIdProxy that marshals calls across processes.
 */
package deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class DeviceIdStub extends Binder implements DeviceIdService {
    public static DeviceIdService asInterface(IBinder remote) {
        DeviceIdService iDeviceIdService;
        // A null binder yields null rather than a proxy, so callers must check the result.
        if (remote == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = remote.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
        // If a local interface exists but has another type, this falls through to the proxy path.
        if (iInterfaceQueryLocalInterface == null || !(iInterfaceQueryLocalInterface instanceof DeviceIdService)) {
            DeviceIdProxy deviceIdProxy = new DeviceIdProxy();
            deviceIdProxy.remote = remote;
            iDeviceIdService = deviceIdProxy;
        } else {
            iDeviceIdService = (DeviceIdService) iInterfaceQueryLocalInterface;
        }
        return iDeviceIdService;
    }
}
