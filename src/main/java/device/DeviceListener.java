package device;

import dlna.DeviceInfo2;

/** Told as renderers appear on and leave the network. */
public interface DeviceListener {
    void onDeviceAdded(DeviceInfo2 device);

    void onDeviceRemoved(DeviceInfo2 device);
}
