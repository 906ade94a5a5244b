package session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.proxy.SharedHelper;

/**
 * A session with the app's private service: the helper that answers it, its id among the open
 * sessions, and its connection; current is the session in progress.
 */
public final class ServiceSession {
    public static volatile ServiceSession current;

    public final Map<Object, ServiceSession> sessions;
    public final Object id;
    public SharedHelper handler;
    public Object connection;

    public ServiceSession(Map<Object, ServiceSession> sessions, Object id, SharedHelper handler) {
        this.sessions = sessions == null ? new ConcurrentHashMap<>() : sessions;
        this.id = id;
        this.handler = handler;
    }
}
