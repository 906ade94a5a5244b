package system;

/** The crash reporter's shared log. */
public final class LogHolder {
    public static final Logger logger = new Logger("CrashReport");

    private LogHolder() {
    }
}
