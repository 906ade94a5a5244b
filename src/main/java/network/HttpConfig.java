package network;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;

/**
 * The global HTTP settings: the base URL that relative request paths are resolved against. It is
 * the API domain kept in the "settings" preference config_base_domain, so a changed domain takes
 * effect on the next request.
 */
public final class HttpConfig {
    /** Used until a domain has been saved. */
    public static final String DEFAULT_BASE_URL = "https://api.service.example";

    private static final HttpConfig instance = new HttpConfig();

    public String baseUrl = DEFAULT_BASE_URL;

    private HttpConfig() {
    }

    /** Re-reads the saved domain on each call once the application is running. */
    public static HttpConfig getInstance() {
        BaseApplication application = BaseApplication.instance;
        if (application != null) {
            instance.baseUrl = application.getSharedPreferences("settings", Context.MODE_PRIVATE)
                    .getString("config_base_domain", DEFAULT_BASE_URL);
        }
        return instance;
    }
}
