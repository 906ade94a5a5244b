package download;

/** An open connection that a download reads from; nothing is called through it yet. */
public interface DownloadConnection {
}
