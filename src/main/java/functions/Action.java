package functions;

/**
 * A callback with no result: call() for actions that take nothing, call(value) for those that
 * take one value. Each implementation overrides the form it answers; the other does nothing.
 */
public interface Action {
    default void call() {
    }

    default void call(Object value) {
    }
}
