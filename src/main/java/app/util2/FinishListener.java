package app.util2;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;

/** Turns cached objects into bytes on disk and back; each call closes the stream it is given. */
public interface FinishListener {
    /** The object of the given type read from the stream, or null when it can't be read. */
    Object readJson(FileInputStream stream, Type type);

    /** Writes data to the stream; false when that failed. */
    boolean writeJson(OutputStream stream, Object data);
}
