package core;

/** Works out an id once more from the fresh value and the cached one, with the helper that asked. */
public interface RetryInvoker {
    Object invoke(String value, String cached, IdHelper helper);
}
