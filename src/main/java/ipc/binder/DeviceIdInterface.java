package ipc.binder;

import android.os.IInterface;

/** The device-id service's binder interface (descriptor com.zui.deviceidservice.IDeviceidInterface). */
public interface DeviceIdInterface extends IInterface {
}
