package app.api;

/**
 * The HTTP settings under the name some request code uses: the same settings as network.HttpConfig,
 * whose baseUrl is the API domain that relative request paths are resolved against.
 */
public final class ApiConfig {

    private ApiConfig() {
    }

    public static network.HttpConfig getInstance() {
        return network.HttpConfig.getInstance();
    }
}
