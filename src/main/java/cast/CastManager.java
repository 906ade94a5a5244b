package cast;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import org.fourthline.cling.model.types.UDAServiceType;

import java.util.HashMap;

import app.upnp.UpnpBinder;

/**
 * Process-wide state of the cast service: the video page binds the service through
 * serviceConnection, and a tapped device gets one controller, kept in controllers for later taps.
 */
public final class CastManager {
    /** The renderers' transport service that casting drives. */
    public static final UDAServiceType serviceType = new UDAServiceType("AVTransport", 1);
    /** The bound service's UPnP binder; null while none is bound. */
    public static UpnpBinder service;
    /** One controller per device, created on the device's first tap. */
    public static final HashMap<Object, Object> controllers = new HashMap<>();

    public static final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = binder instanceof UpnpBinder ? (UpnpBinder) binder : null;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
            controllers.clear();
        }
    };

    private CastManager() {
    }
}
