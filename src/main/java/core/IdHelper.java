package core;

/** Keeps and checks the device's udid for the id services. */
public interface IdHelper {
    Object getUdid();

    void setUdid(Object udid);

    /** The value to use: the invoker's answer when there is one, else value as it is. */
    Object resolveString(Object value, Object cached, RetryInvoker invoker);

    boolean isEqualValue(Object first, Object second);

    boolean isValidUdid(Object udid);
}
