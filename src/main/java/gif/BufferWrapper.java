package gif;

import java.nio.ByteBuffer;

/**
 * A decoded GIF as the image cache holds it: its shared state, whose frame loader's decoder keeps
 * the GIF's source bytes (what the GIF encoder writes back to the disk cache).
 */
public class BufferWrapper {
    public final State state;

    public BufferWrapper(ByteBuffer data) {
        this.state = new State(new FrameLoader(new Decoder(data)));
    }

    /** The state that copies of one GIF share. */
    public static final class State {
        public final FrameLoader frameLoader;

        State(FrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    /** Loads the GIF's frames through its decoder. */
    public static final class FrameLoader {
        public final Decoder decoder;

        FrameLoader(Decoder decoder) {
            this.decoder = decoder;
        }
    }

    /** Decodes frames from the GIF's bytes. */
    public static final class Decoder {
        public final ByteBuffer data;

        Decoder(ByteBuffer data) {
            this.data = data;
        }
    }
}
