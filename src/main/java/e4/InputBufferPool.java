package e4;

import java.util.ArrayDeque;

/**
 * A decoder's pool of input buffers, guarded by the lock b_3: c_3 queues the buffers waiting to be
 * decoded, f holds the h free ones. The decoding thread waits on b_3 until both are there.
 */
public class InputBufferPool {
    public final Object b_3 = new Object();
    public final ArrayDeque<InputBuffer> c_3 = new ArrayDeque<>();
    public final InputBuffer[] f;
    public int h;

    public InputBufferPool(int bufferCount) {
        this.f = new InputBuffer[bufferCount];
    }
}
