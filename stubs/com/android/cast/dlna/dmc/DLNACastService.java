package com.android.cast.dlna.dmc;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.upnp.UpnpBinder;

import org.fourthline.cling.controlpoint.ControlPoint;

/**
 * Stand-in for the DLNA casting helper's service (com.android.cast.dlna.dmc), which no registry
 * serves: only what this app calls. The app binds it while a video page is open and drives the
 * renderers through the control point of the UPnP stack that its binder hands out; finding devices
 * is done by the app's own search (device.DeviceManager).
 */
public class DLNACastService extends Service {

    private final IBinder binder = new UpnpBinder(new UpnpBinder.Host(new UpnpBinder.UpnpService(new ControlPoint())));

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
