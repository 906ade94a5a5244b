package app.util6;

/**
 * Told the HTTP status code of a request that the web SDK's download check sends.
 */
public interface InputListener {
    void onHttpResponse(int responseCode);
}
