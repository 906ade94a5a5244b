package app.loader;

import java.io.InputStream;
import java.nio.ByteBuffer;

/** What a byte array is handed on as: kind 1 a ByteBuffer, any other kind an InputStream. */
public final class UserHistoryBinding {
    public final int kind;

    public UserHistoryBinding(int kind) {
        this.kind = kind;
    }

    public Class getDataClass() {
        return kind == 1 ? ByteBuffer.class : InputStream.class;
    }
}
