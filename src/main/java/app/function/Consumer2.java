package app.function;

/**
 * A function of one value.
 */
public interface Consumer2 {
    Object apply(Object value);
}
