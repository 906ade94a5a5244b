package config;

import android.content.Context;

import com.jaldavan.base.base.BaseApplication;

import network.HttpConfig;

/**
 * The app's settings as the request and account screens read them: the application context, the
 * API base URL and the stored user values. The preference values come from app.media.AppConfig,
 * which keeps them all.
 */
public final class AppConfig {
    private static final AppConfig instance = new AppConfig();

    /** The running application; set by getInstance. */
    public static BaseApplication appContext;

    /** Same as appContext, for callers that read it from the instance. */
    public Context context;
    /** The API base URL, refreshed on each getInstance. */
    public String baseUrl;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        app.media.AppConfig.getInstance();
        appContext = BaseApplication.getInstance();
        instance.context = appContext;
        instance.baseUrl = HttpConfig.getInstance().baseUrl;
        return instance;
    }

    /** Whether the user agreed to the privacy dialog; read through the given context. */
    public static boolean isPrivacyAgreed(Context context) {
        return app.media.AppConfig.isPrivacyAgreed(context);
    }

    public static String getMobile() {
        getInstance();
        return app.media.AppConfig.getMobile();
    }

    /** The signed-in user as stored JSON; empty when nobody is signed in. */
    public String getUserInfo() {
        return app.media.AppConfig.getUserInfo();
    }

    public Boolean getAdolescentModel() {
        return app.media.AppConfig.getAdolescentModel();
    }
}
