package f4;

import java.util.ArrayDeque;

/** A subtitle decoder: b holds its free input buffers. */
public class SubtitleDecoder {
    public final ArrayDeque<SubtitleInputBuffer> b = new ArrayDeque<>();
}
