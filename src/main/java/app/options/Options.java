package app.options;

/**
 * Options that a helper turns on when it is created with them.
 */
public final class Options {
    public boolean enabled;
}
