package app.cast.control;

import cast.CastController;

/** The controller of a device when no UPnP service is bound: there is nothing to play or stop. */
public final class EmptyDeviceController implements CastController {
    public static final EmptyDeviceController INSTANCE = new EmptyDeviceController();

    private EmptyDeviceController() {
    }

    @Override
    public void play(String url, String title) {
    }

    @Override
    public void stop() {
    }
}
