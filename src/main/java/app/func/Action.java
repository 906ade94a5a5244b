package app.func;

/**
 * An action with no arguments. Kotlin callers invoke it as a function: action().
 */
public interface Action {
    void invoke();
}
