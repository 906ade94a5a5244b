package app.oaid;

/**
 * How one id (an OAID, a serial number...) is read, checked, combined with a cached copy and kept.
 * Helpers use either name of each pair and the other reaches the same method; a helper overrides
 * one of each pair: getSerialNumber or createDefault (the stored value), isValid or test,
 * invokeWithFallback or apply (combine a value with the cached one through an invoker), isEqual or
 * matches, setSerialNumber or release (keep a value).
 */
public interface IdHelper {
    default Object getSerialNumber() {
        return createDefault();
    }

    default Object createDefault() {
        return getSerialNumber();
    }

    default boolean isValid(Object value) {
        return test(value);
    }

    default boolean test(Object value) {
        return isValid(value);
    }

    default Object invokeWithFallback(Object value, Object cached, RetryInvoker invoker) {
        return apply(value, cached, invoker);
    }

    default Object apply(Object value, Object cached, RetryInvoker invoker) {
        return invokeWithFallback(value, cached, invoker);
    }

    default boolean isEqual(Object first, Object second) {
        return matches(first, second);
    }

    default boolean matches(Object first, Object second) {
        return isEqual(first, second);
    }

    default void setSerialNumber(Object value) {
        release(value);
    }

    default void release(Object value) {
        setSerialNumber(value);
    }
}
