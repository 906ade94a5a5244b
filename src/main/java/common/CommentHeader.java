package common;

/** A value held for a cache component, tagged with its kind (18: the screen's display metrics, for sizing the memory cache). */
public final class CommentHeader {
    public final int kind;
    public final Object target;

    public CommentHeader(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
