package U9;

import app.media.handler.EventBus;

/**
 * The app's event bus under its short names: b() the shared bus, j/l register and unregister a
 * subscriber, e tells whether one is registered, f posts an event. It hands on to the app's bus,
 * which is greenrobot's default, so events posted on either reach the same subscribers.
 */
public final class AppEventBus {
    private static final AppEventBus INSTANCE = new AppEventBus();

    private AppEventBus() {
    }

    public static AppEventBus b() {
        return INSTANCE;
    }

    public boolean e(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public void j(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void l(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public void f(Object event) {
        EventBus.getDefault().post(event);
    }
}
