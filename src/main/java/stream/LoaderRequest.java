package stream;

import android.util.SparseArray;

/**
 * The state of a transport stream read: the section reader of each PID that the PAT names, how
 * many program map tables are still awaited, and the mode (2 keeps the PAT reader after a PAT).
 */
public final class LoaderRequest {
    public final SparseArray<AbstractVideoPanelBinding> programs = new SparseArray<>();
    public int programCount;
    public int mode;
}
