package app.event;

/** Takes each value handed to it. */
public interface Listener {
    void accept(Object value);
}
