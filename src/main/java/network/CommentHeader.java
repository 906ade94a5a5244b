package network;

import download.DownloadConnection;

/** A download's connection to its URL (a URLConnection), tagged with its kind (25). */
public final class CommentHeader implements DownloadConnection {
    public final int kind;
    public Object connection;

    public CommentHeader(int kind, boolean unused) {
        this.kind = kind;
    }
}
