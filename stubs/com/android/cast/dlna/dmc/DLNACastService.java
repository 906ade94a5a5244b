package com.android.cast.dlna.dmc;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Stand-in for the DLNA casting helper's service (com.android.cast.dlna.dmc), which no registry
 * serves: only what this app calls. The app binds it while a video page is open; finding and
 * driving devices is done by the app's own UPnP code, so the service only answers the bind.
 */
public class DLNACastService extends Service {

    private final IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
