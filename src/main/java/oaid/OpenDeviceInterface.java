package oaid;

import android.os.IInterface;

/**
 * The open-device id service's binder interface (descriptor
 * com.uodis.opendevice.aidl.OpenDeviceIdentifierService).
 */
public interface OpenDeviceInterface extends IInterface {
}
