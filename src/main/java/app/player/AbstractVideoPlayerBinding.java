package app.player;

/**
 * Maps a media time in microseconds to the time a seek should aim for.
 */
public interface AbstractVideoPlayerBinding {
    long timeUsToTargetTime(long timeUs);
}
