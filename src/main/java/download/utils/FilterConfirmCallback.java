package download.utils;

/** The download module's shared no-op filter callback; it accepts every choice as made. */
public final class FilterConfirmCallback {
}
