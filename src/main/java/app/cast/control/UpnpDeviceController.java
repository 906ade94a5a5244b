package app.cast.control;

import android.os.Handler;
import android.os.Looper;

import cast.CastController;
import cast.CastManager;
import dlna.DeviceInfo2;
import invocation.Invocation;
import logging.Logger2;
import meta.ActionDescriptor;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * Controller of one renderer reached through a UPnP service's control point: it sends the
 * renderer's AVTransport actions on a thread of their own and tells the listener on the main
 * thread. Made on the device's first tap, it counts as connected from then on, until stopped.
 */
public final class UpnpDeviceController implements CastController {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final ControlPoint controlPoint;
    public final DeviceInfo2 device;
    public final Listener listener;

    public UpnpDeviceController(ControlPoint controlPoint, DeviceInfo2 device, Listener listener) {
        this.controlPoint = controlPoint;
        this.device = device;
        this.listener = listener;
        if (listener != null) {
            mainHandler.post(() -> listener.onCastDeviceConnected(device));
        }
    }

    /** Sets the renderer's video and plays it, then reports the transport state it answers. */
    @Override
    public void play(String url, String title) {
        String metadata = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                + "<item id=\"0\" parentID=\"-1\" restricted=\"1\"><dc:title>" + (title == null ? "" : title.replace("&", "&amp;").replace("<", "&lt;")) + "</dc:title></item></DIDL-Lite>";
        new Thread(() -> {
            Invocation info = call("SetAVTransportURI", "CurrentURI", url, "CurrentURIMetaData", metadata) != null
                    && call("Play", "Speed", "1") != null ? call("GetTransportInfo") : null;
            String state = info == null ? null : info.output.get("CurrentTransportState");
            if (listener != null) {
                mainHandler.post(() -> listener.onCastStateChanged(device, state));
            }
        }, "cast-play").start();
    }

    /** Stops the renderer and lets go of it: a later tap on the device makes a new controller. */
    @Override
    public void stop() {
        CastManager.controllers.remove(device);
        new Thread(() -> {
            call("Stop");
            if (listener != null) {
                mainHandler.post(() -> listener.onCastDeviceDisconnected(device));
            }
        }, "cast-stop").start();
    }

    /** Runs one action of the renderer's transport, instance 0, with the given name and value pairs; null when it failed. */
    private Invocation call(String action, String... values) {
        Invocation invocation = new Invocation(new ActionDescriptor(device.transport, action));
        invocation.input.put("InstanceID", "0");
        for (int i = 0; i + 1 < values.length; i += 2) {
            invocation.input.put(values[i], values[i + 1]);
        }
        controlPoint.execute(invocation);
        if (invocation.failure != null) {
            Logger2.log("ProjectScreenHelper", action + " failed: " + invocation.failure);
            return null;
        }
        return invocation;
    }
}
