package config;

/** The app's start-up settings, shared by the splash steps. */
public final class AppSettings {
    private static final AppSettings INSTANCE = new AppSettings();

    /** Picks the payment SDK's alternate gateway for its statistics uploads; off by default. */
    public boolean modeFlag;

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }
}
