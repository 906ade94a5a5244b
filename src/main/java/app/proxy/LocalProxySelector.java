package app.proxy;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Arrays;
import java.util.List;

public final class LocalProxySelector extends ProxySelector {
    public final ProxySelector delegate;
    public final String localHost;
    /**
     * Fixed-size single entry meaning a direct connection, shared by all instances.
     */
    public static final List noProxyList = Arrays.asList(new Proxy[]{Proxy.NO_PROXY});
    public final int localPort;

   public LocalProxySelector(ProxySelector proxySelector, int i) {
        String str = "127.0.0.1";
        proxySelector.getClass();
        this.delegate = proxySelector;
        this.localHost = str;
        this.localPort = i;
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
        this.delegate.connectFailed(uri, socketAddress, iOException);
    }

    @Override
    public final List select(URI uri) {
        String host = uri.getHost();
        if (!this.localHost.equals(host) || this.localPort != uri.getPort()) {
            return this.delegate.select(uri);
        }
        return noProxyList;
    }
}
