package app.runner;

/**
 * What the comment input dialog answers to: the comment page that opened it, the row being
 * replied to with its position (negative for a new top-level comment), and whether the text is a
 * reply.
 */
public final class ReplyDialogCallback {
    public final Object fragment;
    public final boolean reply;
    public final Object target;
    public final int position;

    public ReplyDialogCallback(Object fragment, boolean reply, Object target, int position) {
        this.fragment = fragment;
        this.reply = reply;
        this.target = target;
        this.position = position;
    }
}
