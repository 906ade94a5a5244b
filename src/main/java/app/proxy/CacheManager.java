package app.proxy;

import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.DataHolder;
import app.tasks.TaskRunnable;
import hashing.UrlHashing;

/**
 * The app's video cache: a small HTTP server on this device (127.0.0.1, a free port) that players
 * are pointed at. Each request names the source URL in its path; the URL's cache client sends the
 * video from the device as far as it is cached and from the network beyond, caching it on the
 * way. A fully cached URL plays straight from its file. TaskRunnable kind 3 waits for connections
 * and kind 2 serves each one (a "ping" path answers the pinger; a "_HttpProxyPre" suffix marks a
 * pre-load).
 */
public final class CacheManager {
    private static final String TAG = "CacheManager";
    private static final String HOST = "127.0.0.1";

    public final ProxyConfig config;
    private final ConcurrentHashMap<String, CacheProxy> clients = new ConcurrentHashMap<>();
    public final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    public final ServerSocket serverSocket;
    private final int port;
    /** Answers the proxy's ping requests. */
    public final SharedHelper pinger;
    /** The running pre-downloads, stopped when the same url is asked for in full. */
    public final DataHolder dataHolder = new DataHolder(0, null, null);
    /** How much of a video preload fetches ahead, so that it starts from the device when played. */
    private static final int PRELOAD_BYTES = 512 * 1024;
    /** Runs the pre-downloads one at a time, apart from the threads that serve the players. */
    private final ExecutorService preloader = Executors.newSingleThreadExecutor();

    public CacheManager(ProxyConfig config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            port = serverSocket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        pinger = new SharedHelper(port, HOST, null);
        CountDownLatch started = new CountDownLatch(1);
        Thread waiter = new Thread(new TaskRunnable(3, this, started), "CacheManager-accept");
        waiter.setDaemon(true);
        waiter.start();
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The cache client of url, made on first use. */
    public CacheProxy lookup(String url) {
        return clients.computeIfAbsent(url, u -> new CacheProxy(u, config));
    }

    /** The cache client of url (a url already decoded from the request). */
    public CacheProxy getClients(String url) {
        return lookup(url);
    }

    /** How many clients the proxy holds, one per url asked for. */
    public int getClientsCount() {
        return clients.size();
    }

    public static void closeSocket(Socket socket) {
        try {
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            Log.d(TAG, "Error closing socket", e);
        }
    }

    /** The file that url is cached in once it is whole. */
    public File getCacheFile(String url) {
        return new File((File) config.cacheRoot, UrlHashing.toFileName(url));
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The address to play url from: its file when allowCached and it is cached, else the proxy. */
    public String getProxyUrl(String url, boolean allowCached) {
        if (allowCached && isCached(url)) {
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        try {
            return "http://" + HOST + ":" + port + "/" + URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fetches the beginning of url through the proxy ahead of play, unless it is cached or already
     * being fetched; a player's own request for url stops it (see dataHolder).
     */
    public void preload(String url) {
        if (isCached(url)) {
            return;
        }
        String proxyUrl = getProxyUrl(url, false);
        String key = proxyUrl.substring(("http://" + HOST + ":" + port + "/").length());
        synchronized (dataHolder.preDownloads) {
            if (dataHolder.preDownloads.containsKey(key)) {
                return;
            }
            dataHolder.preDownloads.put(key, preloader.submit(() -> readAhead(proxyUrl, key)));
        }
    }

    private void readAhead(String proxyUrl, String key) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(proxyUrl + "_HttpProxyPre_" + PRELOAD_BYTES).openConnection();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                while (total < PRELOAD_BYTES && !Thread.currentThread().isInterrupted() && (read = in.read(buffer)) != -1) {
                    total += read;
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Log.d(TAG, "Preload stopped: " + proxyUrl, e);
        } finally {
            synchronized (dataHolder.preDownloads) {
                dataHolder.preDownloads.remove(key);
            }
        }
    }
}
