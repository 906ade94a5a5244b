package app.upnp;

import android.os.Binder;

/**
 * Binder of a cast service that runs a UPnP stack: host.upnpService.controlPoint is what sends the
 * actions to the renderers. The service in use (stubs/ DLNACastService) finds no devices itself and
 * hands out a plain binder, so casting falls back to EmptyDeviceController.
 */
public class UpnpBinder extends Binder {
    public final Host host;

    public UpnpBinder(Host host) {
        this.host = host;
    }

    /** The service behind the binder. */
    public static class Host {
        public final UpnpService upnpService;

        public Host(UpnpService upnpService) {
            this.upnpService = upnpService;
        }
    }

    /** The UPnP stack of the service. */
    public static class UpnpService {
        public final Object controlPoint;

        public UpnpService(Object controlPoint) {
            this.controlPoint = controlPoint;
        }
    }
}
