package app.proxy;

/**
 * What a cache client reads of the proxy's settings: the cache folder (a File), the disk usage
 * policy, the store of what is known about each URL, the request headers source, and how cached
 * files are named. Typed loosely; readers cast each to the type they need.
 */
public class BaseViewHolder2 {
    public Object cacheRoot;
    public Object selectionManager;
    public Object storeManager;
    public Object appRegistry;
    public Object fileNameGenerator;
}
