package listener;

/** Receives each value that a source emits. */
public interface Listener {
    void onNext(Object value);
}
