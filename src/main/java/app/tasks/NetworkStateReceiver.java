package app.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.google.android.exoplayer2.f0_2;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.proxy.SourceInfo;
import app.store.StoreManager;
import comment.CommentHeader;
import network.NetworkListener;

/**
 * The network side of a cached video: reads the source URL from a given byte on, and learns its
 * length and MIME type, which it keeps in the store so later plays need not ask again. Redirects
 * are followed, including those between http and https.
 */
public final class NetworkStateReceiver {
    private static final int TIMEOUT_MS = 10_000;

    public final String url;
    public final StoreManager store;
    /** Where extra request headers would come from; this source sends none of its own. */
    public final Object headers;
    private SourceInfo info;
    private HttpURLConnection connection;
    private InputStream input;

    public NetworkStateReceiver(String url, StoreManager store, Object headers) {
        this.url = url;
        this.store = store;
        this.headers = headers;
        SourceInfo known = store.get(url);
        this.info = known != null ? known : new SourceInfo(Integer.MIN_VALUE, url, URLConnection.guessContentTypeFromName(url));
    }

    /**
     * The download screens' role: a connectivity receiver for the screen (context) to register
     * with filter, telling listener when the network comes or goes; callback holds the screen
     * weakly.
     */
    public Object context;
    public Object receiver;
    public Object intentFilter;
    public CommentHeader callback;
    public NetworkListener listener;

    public NetworkStateReceiver(Context context) {
        this.url = null;
        this.store = null;
        this.headers = null;
        this.context = context;
        this.receiver = new f0_2(2, this);
        this.intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /** The source's length in bytes, asked of the server the first time; -1 when it doesn't say. */
    public synchronized long size() throws ProxyCacheException {
        if (info.length == Integer.MIN_VALUE) {
            fetchContentInfo();
        }
        return info.length;
    }

    public synchronized String getMime() throws ProxyCacheException {
        if (TextUtils.isEmpty((String) info.mimeType)) {
            fetchContentInfo();
        }
        return (String) info.mimeType;
    }

    /** Starts reading the source at offset. */
    public void open(long offset) throws ProxyCacheException {
        try {
            connection = openConnection(offset);
            String mime = connection.getContentType();
            input = new BufferedInputStream(connection.getInputStream(), 8 * 1024);
            long length = connection.getContentLengthLong();
            if (connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL && length >= 0) {
                length += offset;
            } else if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                length = info.length;
            }
            remember(length, mime);
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + url + " with offset " + offset, e);
        }
    }

    /** Reads into buffer; -1 at the end of the source. */
    public int read(byte[] buffer) throws ProxyCacheException {
        if (input == null) {
            throw new ProxyCacheException("Error reading data from " + url + ": connection is absent!");
        }
        try {
            return input.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + url, e);
        }
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        input = null;
    }

    private void fetchContentInfo() throws ProxyCacheException {
        HttpURLConnection head = null;
        try {
            head = openConnection(0);
            remember(head.getContentLengthLong(), head.getContentType());
        } catch (IOException e) {
            throw new ProxyCacheException("Error fetching info from " + url, e);
        } finally {
            if (head != null) {
                head.disconnect();
            }
        }
    }

    private void remember(long length, String mime) {
        info = new SourceInfo(length, url, mime);
        store.put(url, info);
    }

    private HttpURLConnection openConnection(long offset) throws IOException {
        URL target = new URL(url);
        for (int redirects = 0; redirects < 20; redirects++) {
            HttpURLConnection c = (HttpURLConnection) target.openConnection();
            c.setConnectTimeout(TIMEOUT_MS);
            c.setReadTimeout(TIMEOUT_MS);
            c.setInstanceFollowRedirects(true);
            if (offset > 0) {
                c.setRequestProperty("Range", "bytes=" + offset + "-");
            }
            int code = c.getResponseCode();
            if (code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER || code == 307 || code == 308) {
                String location = c.getHeaderField("Location");
                if (location != null) {
                    target = new URL(target, location);
                    c.disconnect();
                    continue;
                }
            }
            return c;
        }
        throw new IOException("Too many redirects: " + url);
    }
}
