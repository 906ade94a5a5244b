package slots;

import app.media.bridge.TypedHandler;

/** One of a handler's numbered slots (0 to 4), pointing back to the handler that holds it. */
public final class IndexedSlot {
    public final TypedHandler owner;
    public final int index;

    public IndexedSlot(TypedHandler owner, int index) {
        this.owner = owner;
        this.index = index;
    }
}
