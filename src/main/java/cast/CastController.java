package cast;

/** Drives playback on the connected renderer. */
public interface CastController {
    /** Sends the video to the renderer and starts it there. */
    void play(String url, String title);

    /** Stops what the renderer plays. */
    void stop();

    /** Told how a renderer's connection goes: connected, what it reports after play, disconnected. */
    interface Listener {
        void onCastDeviceConnected(DeviceInfo2 device);

        /** The renderer's transport state after play, such as "PLAYING"; null when it refused. */
        void onCastStateChanged(DeviceInfo2 device, String state);

        void onCastDeviceDisconnected(DeviceInfo2 device);
    }
}
