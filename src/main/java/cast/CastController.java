package cast;

/** Drives playback on the connected renderer. */
public interface CastController {
    /** Stops what the renderer plays. */
    void stop();
}
