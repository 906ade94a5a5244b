package pool;

import java.util.concurrent.atomic.AtomicReference;

/** A scratch byte buffer shared by the buffer copies, taken and given back by whoever uses it. */
public final class AtomicRefHolder {
    public static final AtomicReference<byte[]> ref = new AtomicReference<>();

    private AtomicRefHolder() {
    }
}
