package ssl;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Accepts every host name: used only for connections whose caller asked to allow unsafe HTTPS
 * (AppUtils.createConnection with allowUnsafe).
 */
public final class AllowAllHostnameVerifier implements HostnameVerifier {
    public final int mode;

    public AllowAllHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        return true;
    }
}
