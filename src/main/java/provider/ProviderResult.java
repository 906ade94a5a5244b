package provider;

/** One answer of the OpenID content provider: the id, its expiry time (ms) and a code (1000: ok). */
public final class ProviderResult {
    public String value;
    public long expiry;
    public int code;
}
