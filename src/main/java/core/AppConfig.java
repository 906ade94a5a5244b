package core;

/** Switches of the payment flow; fallbackEnabled answers with the fallback result when the host page is gone. */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public boolean fallbackEnabled;

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }
}
