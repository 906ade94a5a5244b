package app.proxy;

import android.net.Uri;
import android.util.Log;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import hashing.UrlHashing;

/**
 * The app's video cache: a small HTTP server on this device (127.0.0.1, a free port) that players
 * are pointed at. Each request names the source URL in its path; the URL's cache client sends the
 * video from the device as far as it is cached and from the network beyond, caching it on the
 * way. A fully cached URL plays straight from its file.
 */
public final class CacheManager {
    private static final String TAG = "CacheManager";
    private static final String HOST = "127.0.0.1";

    public final ProxyConfig config;
    private final ConcurrentHashMap<String, CacheProxy> clients = new ConcurrentHashMap<>();
    private final ExecutorService socketProcessor = Executors.newFixedThreadPool(8);
    private final ServerSocket serverSocket;
    private final int port;

    public CacheManager(ProxyConfig config) {
        this.config = config;
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(HOST));
            port = serverSocket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        Thread waiter = new Thread(this::acceptConnections, "CacheManager-accept");
        waiter.setDaemon(true);
        waiter.start();
    }

    /** The cache client of url, made on first use. */
    public CacheProxy lookup(String url) {
        return clients.computeIfAbsent(url, u -> new CacheProxy(u, config));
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

    private void acceptConnections() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            }
        } catch (IOException e) {
            Log.e(TAG, "Error during waiting connection", e);
        }
    }

    private void processSocket(Socket socket) {
        try {
            AbstractVideoPlayerBinding request = AbstractVideoPlayerBinding.read(socket.getInputStream());
            String url = URLDecoder.decode(request.uri, "utf-8");
            lookup(url).processRequest(request, socket);
        } catch (IOException | ProxyCacheException | IllegalArgumentException e) {
            Log.d(TAG, "Error processing request", e);
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
