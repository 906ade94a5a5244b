package sdk;

/**
 * Stand-in for the Heytap OpenID SDK's set-up state (a vendor device-id service that no registry
 * serves): the id can't be read before the SDK is set up.
 */
public final class SdkConfig {
    public static volatile boolean initialized;

    private SdkConfig() {
    }
}
