package org.eclipse.jetty.util;

import java.io.IOException;

import download.DownloadConnection;

/** A keyed store of values (get, put, remove, clear) that also opens connections to URLs. */
public interface KeyedStore {
    Object a(String key);

    /** Stores item under key; a null item removes the key. */
    void b(Object item, String key);

    void c(String key);

    /** Removes everything. */
    void h();

    DownloadConnection create(String url) throws IOException;
}
