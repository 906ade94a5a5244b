package message;

import operation.Operation;

/** A UPnP response received over HTTP: its status, headers and body. */
public class ResponseMessage {
    public final Operation operation;
    public final Headers headers = new Headers();
    public String body;

    public ResponseMessage(Operation operation) {
        this.operation = operation;
    }

    public ResponseMessage(ResponseOperation response) {
        this((Operation) response);
    }
}
