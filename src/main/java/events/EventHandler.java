package events;

/** Receives download events. */
public interface EventHandler {
    void onEvent(Event event);
}
