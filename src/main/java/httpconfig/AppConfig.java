package httpconfig;

/**
 * The HTTP settings under the name some request code uses: the same settings as network.HttpConfig,
 * whose baseUrl is the API domain that relative request paths are resolved against.
 */
public final class AppConfig {

    private AppConfig() {
    }

    public static network.HttpConfig getInstance() {
        return network.HttpConfig.getInstance();
    }
}
