package message;

import operation.Operation;

/** A UPnP request sent over HTTP: its first line, headers and body. */
public class RequestMessage {
    public final Operation operation;
    public final Headers headers = new Headers();
    public String body;

    public RequestMessage(RequestOperation operation) {
        this.operation = operation;
    }
}
