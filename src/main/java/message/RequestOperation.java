package message;

import java.net.URL;

import operation.Operation;

import org.fourthline.cling.model.message.UpnpRequest;

/** A request's first line: its method and the address it goes to. */
public class RequestOperation extends Operation {
    public final UpnpRequest.Method method;
    public final URL url;

    public RequestOperation(UpnpRequest.Method method, URL url) {
        this.method = method;
        this.url = url;
    }

    @Override
    public String toString() {
        return method + " " + url;
    }
}
