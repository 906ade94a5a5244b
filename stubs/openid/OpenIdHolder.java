package openid;

import oaid.OpenIdClient;

/** Stand-in for the Heytap OpenID SDK's shared client (a vendor device-id service no registry serves). */
public final class OpenIdHolder {
    public static final OpenIdClient receiver = new OpenIdClient();

    private OpenIdHolder() {
    }
}
