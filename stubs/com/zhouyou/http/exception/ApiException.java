package com.zhouyou.http.exception;

/**
 * Stand-in for RxEasyHttp's ApiException (com.zhouyou.http), which no registry serves: only what this app calls.
 * The error a request's callback gets in onError: a code (the server's envelope code, the HTTP status, or
 * a negative code for a failure before an answer came) and a message.
 */
public class ApiException extends Exception {

    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    /** Wraps a failure such as an IOException; the message is the cause's. */
    public ApiException(Throwable cause, int code) {
        super(cause == null ? null : cause.getMessage(), cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
