package app.cast.control;

import app.projectscreen.ConnectListener;
import cast.CastController;
import dlna.DeviceInfo2;

/**
 * Controller of one renderer reached through a UPnP service's control point. Made on the device's
 * first tap, it counts as connected from then on; stop tells the listener it is no longer.
 */
public final class UpnpDeviceController implements CastController {
    public final Object controlPoint;
    public final DeviceInfo2 device;
    public final ConnectListener listener;

    public UpnpDeviceController(Object controlPoint, DeviceInfo2 device, ConnectListener listener) {
        this.controlPoint = controlPoint;
        this.device = device;
        this.listener = listener;
        if (listener != null) {
            listener.onConnectDevice(true);
        }
    }

    @Override
    public void stop() {
        if (listener != null) {
            listener.onConnectDevice(false);
        }
    }
}
