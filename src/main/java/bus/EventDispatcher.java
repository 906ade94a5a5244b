package bus;

import org.greenrobot.eventbus.EventBus;

/** The shared event bus as the video view reaches it: greenrobot's default EventBus. */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public static EventBus getDefault() {
        // The app's bus installs itself as greenrobot's default, when it is made first.
        app.media.handler.EventBus.getDefault();
        return EventBus.getDefault();
    }
}
