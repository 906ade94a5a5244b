package tracking;

/** One kind of saved device id: how it is read, checked, compared, merged and written back. */
public interface IdHelper {
    Object getValue();

    void setValue(Object value);

    boolean isValid(Object id);

    boolean isEquivalent(Object idA, Object idB);

    /** The id to keep, given the current and the cached one (the invoker may pick another). */
    Object merge(Object id, Object cached, RetryInvoker invoker);
}
