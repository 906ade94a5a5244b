package app.prefs;

/**
 * Tells whether a value may be stored as a string setting.
 */
public interface ValueCheck {
    Boolean isStringOrNull(Object value);
}
