package app.handler;

import call.Response;

/**
 * Fails an awaited answer whose HTTP status was not a success; carries that answer.
 */
public class HttpException extends RuntimeException {
    public final transient Response response;

    public HttpException(Response response) {
        super(response.raw == null ? "HTTP error" : "HTTP " + response.raw.code() + " " + response.raw.message());
        this.response = response;
    }
}
