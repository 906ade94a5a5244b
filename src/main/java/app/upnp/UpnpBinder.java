package app.upnp;

import android.os.Binder;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * Binder of a cast service that runs a UPnP stack: host.upnpService.controlPoint is what sends the
 * actions to the renderers.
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
        public final ControlPoint controlPoint;

        public UpnpService(ControlPoint controlPoint) {
            this.controlPoint = controlPoint;
        }
    }
}
