package event;

import app.media.handler.EventBus;

/**
 * The app's event bus as the filter lists reach it: posts go to app.media.handler.EventBus, where
 * the screens that take these events (the film filter among them) register.
 */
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
