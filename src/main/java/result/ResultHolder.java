package result;

/**
 * What a finished request hands back to the screen that asked: its context and container view,
 * the handler to report to, and the request's key and target. Fields are untyped because each
 * caller stores its own kinds of objects in them and casts them back.
 */
public final class ResultHolder {
    public Object context;
    public Object container;
    public Object handler;
    public Object key;
    public Object target;
}
