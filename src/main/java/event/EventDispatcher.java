package event;

import org.greenrobot.eventbus.EventBus;

/** The shared event bus as the filter lists reach it: posts go to greenrobot's default EventBus. */
public final class EventDispatcher {
    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcher() {
    }

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
