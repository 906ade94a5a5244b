package app.callback;

/**
 * The common type of the app's callbacks. Nothing is called through it, so it declares no members.
 */
public interface Callback {
}
