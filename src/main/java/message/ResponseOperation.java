package message;

import operation.Operation;

/** A response's first line: its HTTP status. */
public class ResponseOperation extends Operation {
    public final int statusCode;
    public final String statusMessage;

    public ResponseOperation(int statusCode, String statusMessage) {
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /** Any status of 300 or above means the request did not succeed. */
    public boolean isFailed() {
        return statusCode >= 300;
    }

    @Override
    public String toString() {
        return statusCode + " " + statusMessage;
    }
}
