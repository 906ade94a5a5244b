package platform;

/** Facts about the platform that the app runs on, read once when this class initializes. */
public final class PlatformConfig {
    /** The Java platform's major version (e.g. 17), or null when the runtime doesn't say. */
    public static final Integer VALUE = majorVersion(System.getProperty("java.specification.version"));

    private PlatformConfig() {
    }

    /** "1.8" gives 8 and "17" gives 17. */
    private static Integer majorVersion(String version) {
        if (version == null) {
            return null;
        }
        String major = version.startsWith("1.") ? version.substring(2) : version;
        int dot = major.indexOf('.');
        try {
            return Integer.valueOf(dot < 0 ? major : major.substring(0, dot));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
