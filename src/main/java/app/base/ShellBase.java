package app.base;

/**
 * Common root of the empty app.shell classes. Nothing in the app calls a member through them, so it
 * declares none.
 */
public abstract class ShellBase {
}
