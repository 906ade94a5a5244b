package request;

/** Receives the result text of a finished request. */
public interface ResultCallback {
    void onResult(String result);
}
