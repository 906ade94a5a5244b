/*
 * Holds one DownloadManager, set once by the constructor and exposed as a public final field.
 */
package app.download;

public final class DownloadHolder {
    public final DownloadManager controller;

    public DownloadHolder(DownloadManager manager) {
        this.controller = manager;
    }
}
