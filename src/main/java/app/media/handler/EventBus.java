package app.media.handler;

import android.util.Log;

import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's event bus. Subscribers mark their methods with this package's {@link Subscribe}; the
 * delivery itself (threads, event inheritance) is handed on to greenrobot's EventBus, which learns
 * of those methods through an index read from the marks. That bus is installed as greenrobot's
 * default, so subscribers marked with greenrobot's own @Subscribe share it; should the default
 * have been made before, this bus keeps a bus of its own.
 */
public final class EventBus {
    private static volatile EventBus defaultInstance;

    private final org.greenrobot.eventbus.EventBus bus = makeBus();

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return bus.isRegistered(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }

    private static org.greenrobot.eventbus.EventBus makeBus() {
        try {
            return org.greenrobot.eventbus.EventBus.builder().addIndex(EventBus::findSubscriberInfo).installDefaultEventBus();
        } catch (EventBusException e) {
            Log.w("EventBus", "greenrobot's default bus already exists; using a separate bus", e);
            return org.greenrobot.eventbus.EventBus.builder().addIndex(EventBus::findSubscriberInfo).build();
        }
    }

    // The methods of one class (not its superclasses) that carry @Subscribe, or null when it has none.
    private static SubscriberInfo findSubscriberInfo(Class<?> type) {
        List<SubscriberMethodInfo> found = new ArrayList<>();
        for (Method method : type.getDeclaredMethods()) {
            Subscribe mark = method.getAnnotation(Subscribe.class);
            if (mark != null && method.getParameterTypes().length == 1) {
                found.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0], mark.threadMode()));
            }
        }
        return found.isEmpty() ? null : new SimpleSubscriberInfo(type, false, found.toArray(new SubscriberMethodInfo[0]));
    }
}
