package app.audio;

/**
 * The watcher that an audio position tracker may hold. Nothing is called through it, so it
 * declares no members.
 */
public interface ImageLoader2 {
}
