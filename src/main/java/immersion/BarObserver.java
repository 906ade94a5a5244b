package immersion;

/** Watches the system's navigation bar setting for the bars that are shown. */
public final class BarObserver {
    /** Counts changes of the watched setting. */
    public static int version;
}
