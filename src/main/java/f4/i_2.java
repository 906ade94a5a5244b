package f4;

import java.util.ArrayDeque;

/** A subtitle decoder: b holds its free input buffers. */
public class i_2 {
    public final ArrayDeque<SubtitleInputBuffer> b = new ArrayDeque<>();
}
