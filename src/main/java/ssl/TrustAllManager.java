package ssl;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Accepts every server certificate: used only for connections whose caller asked to allow unsafe
 * HTTPS (AppUtils.createConnection with allowUnsafe).
 */
public final class TrustAllManager implements X509TrustManager {
    public final int mode;

    public TrustAllManager(int mode) {
        this.mode = mode;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) {
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }
}
