package config;

import network.HttpConfig;

/** The API base URL as the sign-in service reads it: the saved domain when this class loads. */
public final class ApiConfig {
    public static String baseUrl = HttpConfig.getInstance().baseUrl;

    private ApiConfig() {
    }
}
