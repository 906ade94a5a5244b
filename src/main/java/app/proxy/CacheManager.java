package app.proxy;

import android.net.Uri;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

import hashing.UrlHashing;

/**
 * The app's video cache: one cache client per URL, each keeping its file under the configured
 * cache folder. A URL whose file is there plays from the device; any other plays from the network.
 */
public final class CacheManager {
    public final ProxyConfig config;
    private final ConcurrentHashMap<String, CacheProxy> clients = new ConcurrentHashMap<>();

    public CacheManager(ProxyConfig config) {
        this.config = config;
    }

    /** The cache client of url, made on first use. */
    public CacheProxy lookup(String url) {
        return clients.computeIfAbsent(url, u -> new CacheProxy(u, config));
    }

    /** The file that url is cached in. */
    public File getCacheFile(String url) {
        return new File((File) config.cacheRoot, UrlHashing.toFileName(url));
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    /** The address to play url from: its cached file when allowCached and it is cached, else url. */
    public String getProxyUrl(String url, boolean allowCached) {
        if (allowCached && isCached(url)) {
            return Uri.fromFile(getCacheFile(url)).toString();
        }
        return url;
    }
}
