package app.func;

/**
 * A callback that takes one value, such as the speed a picker reports. Kotlin callers invoke it
 * as a function: callback(value).
 */
public interface Callback {
    void invoke(Object value);
}
