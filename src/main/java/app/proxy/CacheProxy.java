/*
 * Serves local proxy requests for one URL by sharing a single lazily built CacheFile among all
 * concurrent clients. processRequest gets or builds the cache under the object's lock and counts
 * the client. It then hands the cache the request's range offset and partial flag and passes the
 * socket to it. release lowers the count and shuts the cache down once no client is left, so the
 * next request builds a fresh one.
 */
package app.proxy;

import com.danikula.videocache.ProxyCacheException;

import app.shared.AppRegistry;
import app.store.StoreManager;
import app.tasks.NetworkStateReceiver;
import hashing.UrlHashing;
import selection.SelectionManager;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class CacheProxy {
    public final ListenerNotifier listenerNotifier;
    /**
     * Null until the first request, and null again after the last client releases it.
     */
    public volatile CacheFile cache;
    public final BaseViewHolder2 config;
    /**
     * Number of requests using the cache right now; processRequest raises it and release lowers
     * it.
     */
    public final AtomicInteger clientCount = new AtomicInteger(0);

    public final String url;

    /**
     * The getClass calls make a null URL or config fail here with a NullPointerException.
     */
    public CacheProxy(String str, BaseViewHolder2 baseViewHolder2) {
        CopyOnWriteArrayList copyOnWriteArrayList = new CopyOnWriteArrayList();
        str.getClass();
        this.url = str;
        baseViewHolder2.getClass();
        this.config = baseViewHolder2;
        this.listenerNotifier = new ListenerNotifier(str, copyOnWriteArrayList);
    }

    public final synchronized void release() {
        if (this.clientCount.decrementAndGet() <= 0) {
            this.cache.shutdown();
            this.cache = null;
        }
    }

    public final CacheFile createProxyCache() throws ProxyCacheException {
        BaseViewHolder2 baseViewHolder2 = this.config;
        String str = this.url;
        // The data source reads the URL through the config's store manager and registry. The file
        // cache lives under the config's cache root, in a file named from the URL hash.
        NetworkStateReceiver networkStateReceiver = new NetworkStateReceiver(str, (StoreManager) baseViewHolder2.storeManager, (AppRegistry) baseViewHolder2.appRegistry);
        StringBuilder sb = new StringBuilder();
        sb.append(UrlHashing.toFileName(str));
        File file = (File) baseViewHolder2.cacheRoot;
        com.tencent.smtt.sdk.g_2 fileCache = new com.tencent.smtt.sdk.g_2((SelectionManager) baseViewHolder2.selectionManager, new File(file, sb.toString()));
        CacheFile cacheFile = new CacheFile(networkStateReceiver, fileCache);
        cacheFile.listenerNotifier = this.listenerNotifier;
        return cacheFile;
    }

    public final void processRequest(AbstractVideoPlayerBinding abstractVideoPlayerBinding, Socket socket) throws ProxyCacheException, IOException {
        CacheFile cacheFile;
        // The fetch and the increment share the lock, so the release in finally always pairs with it.
        synchronized (this) {
            cacheFile = getProxyCache();
            this.clientCount.incrementAndGet();
        }
        // All clients of this URL share one CacheFile, so each request's range settings overwrite
        // the ones set before it.
        cacheFile.rangeOffset = abstractVideoPlayerBinding.rangeOffset;
        cacheFile.partial = abstractVideoPlayerBinding.partial;
        try {
            cacheFile.processRequest(abstractVideoPlayerBinding, socket);
        } finally {
            release();
        }
    }

    public final synchronized CacheFile getProxyCache() throws ProxyCacheException {
        CacheFile cacheFile = this.cache;
        if (cacheFile == null) {
            cacheFile = createProxyCache();
        }
        this.cache = cacheFile;
        return cacheFile;
    }
}
