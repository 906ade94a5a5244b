package tracking;

/** Chooses the id to keep from the current and the cached one, with the helper of their kind. */
public interface RetryInvoker {
    Object invoke(Object current, Object cached, IdHelper helper);
}
