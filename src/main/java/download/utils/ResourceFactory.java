/*
 * Creates a DownloadTask for a URL, possibly throwing IOException.
 */
package download.utils;

import java.io.IOException;

import download.DownloadTask;

public interface ResourceFactory {
    DownloadTask create(String url) throws IOException;
}
