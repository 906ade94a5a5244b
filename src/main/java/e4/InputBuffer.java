package e4;

import java.nio.ByteBuffer;

/** A decoder's input buffer: b its flags, d its data. Cleared (flags 0, no data) before it is handed out again. */
public class InputBuffer {
    public int b;
    public ByteBuffer d;
}
