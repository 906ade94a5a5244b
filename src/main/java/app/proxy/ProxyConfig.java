package app.proxy;

import java.io.File;

/**
 * Settings of the video cache proxy, as the application builds them: the cache folder, how cached
 * files are named, the disk usage policy, the store of what is known about each URL, and the
 * request headers source.
 */
public final class ProxyConfig extends BaseViewHolder2 {

    public ProxyConfig(File cacheRoot, Object fileNameGenerator, Object diskUsage, Object sourceInfoStorage, Object headers) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.selectionManager = diskUsage;
        this.storeManager = sourceInfoStorage;
        this.appRegistry = headers;
    }
}
