package app.oaid;

/**
 * The store behind an id: resolves a value against the cached one (through the id's helper), and
 * forgets a key.
 */
public interface RetryInvoker {
    Object resolve(String value, String cached, IdHelper helper);

    void remove(String key);
}
