package bus;

import org.greenrobot.eventbus.EventBus;

/** The shared event bus as the video view reaches it: greenrobot's default EventBus. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        return EventBus.getDefault();
    }
}
