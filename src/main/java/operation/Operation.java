package operation;

/** The first line of a UPnP message sent over HTTP: a request's method and address, or a response's status. */
public abstract class Operation {

    /** The line as it goes on the wire. */
    @Override
    public abstract String toString();
}
