package device;

import java.net.MalformedURLException;
import java.net.URL;

/** The device a UPnP service belongs to: resolves the service's paths against its base URL. */
public class ServiceInfo {
    public final URL baseUrl;

    public ServiceInfo(URL baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** An absolute path or full URL stays as it is; a relative one is taken from the base URL. */
    public URL toUrl(String path) {
        try {
            return new URL(this.baseUrl, path);
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Bad service path: " + path, e);
        }
    }
}
