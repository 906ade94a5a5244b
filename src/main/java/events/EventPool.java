package events;

import java.util.HashMap;

/** Listeners of the download events, by event name, each list in the order they were added. */
public final class EventPool {
    /** Event name to a LinkedList of its listeners. */
    public final HashMap listeners = new HashMap();
}
