package U9;

import app.media.handler.EventBus;

/**
 * The app's event bus under its short names: b() the shared bus, j/l register and unregister a
 * subscriber, e tells whether one is registered, f posts an event. It hands on to the app's bus,
 * which is greenrobot's default, so events posted on either reach the same subscribers.
 */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    private e_2() {
    }

    public static e_2 b() {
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
