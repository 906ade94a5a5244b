package deviceid;

import android.os.IInterface;
import android.os.RemoteException;

/** The device-id service some phones offer over binder; it tells the device's advertising id. */
public interface DeviceIdService extends IInterface {
    String getDeviceId() throws RemoteException;
}
