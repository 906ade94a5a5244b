package app.config;

import network.HttpConfig;

/**
 * The request settings that the list loaders read: the API's base URL (the saved
 * config_base_domain, as HttpConfig reads it) and the signed-in user's token and last location,
 * which app.media.AppConfig keeps in preferences.
 */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    public String baseUrl;

    private AppConfig() {
    }

    /** Reads the base URL afresh, so a changed domain takes effect on the next request. */
    public static AppConfig getInstance() {
        instance.baseUrl = HttpConfig.getInstance().baseUrl;
        return instance;
    }

    public String getSsoToken() {
        app.media.AppConfig.getInstance();
        return app.media.AppConfig.getSsoToken();
    }

    public String getLatitude() {
        app.media.AppConfig.getInstance();
        return app.media.AppConfig.getLatitude();
    }

    public String getLongitude() {
        app.media.AppConfig.getInstance();
        return app.media.AppConfig.getLongitude();
    }
}
