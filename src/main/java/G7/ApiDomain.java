package G7;

/**
 * The HTTP settings as the feedback list reads them: c is the API domain that relative request
 * paths are resolved against, as network.HttpConfig keeps it.
 */
public final class ApiDomain {

    private static final ApiDomain instance = new ApiDomain();

    /** The base URL, refreshed on each a(). */
    public String c;

    private ApiDomain() {
    }

    public static ApiDomain a() {
        instance.c = network.HttpConfig.getInstance().baseUrl;
        return instance;
    }
}
