package app.callback;

/** A yes/no check of one value. */
public interface Callback2 {
    boolean test(Object value);
}
