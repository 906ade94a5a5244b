package dispatch;

/** A request handed to a dispatcher, known by its id while it waits. */
public final class DispatchRequest {
    public final int id;
    public final Object payload;

    public DispatchRequest(int id, Object payload) {
        this.id = id;
        this.payload = payload;
    }
}
