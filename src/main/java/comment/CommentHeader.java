package comment;

import android.util.SparseArray;

import java.lang.ref.WeakReference;

/**
 * One class for several roles, chosen by kind; target is the object the role works for. As the
 * download service's queue handlers it keeps one Handler per queue key.
 */
public final class CommentHeader {
    public final int kind;
    public final Object target;
    /** Queue key to the Handler that runs that queue's tasks. */
    public final SparseArray handlers = new SparseArray();
    /** The screen this role reports to, held weakly so it can still be collected. */
    public WeakReference activityRef;

    public CommentHeader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CommentHeader(int kind) {
        this(kind, (Object) null);
    }

    /** For roles that need no target. */
    public CommentHeader(int kind, boolean unused) {
        this(kind, (Object) null);
    }
}
