package callback;

/**
 * The same answer callback as ResultCallback, under the name some callers use.
 */
public abstract class ResponseCallback<T> extends ResultCallback<T> {
}
