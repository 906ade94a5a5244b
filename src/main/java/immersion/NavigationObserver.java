package immersion;

/** The navigation bar's state as last observed. */
public final class NavigationObserver {
    public static int flags;
}
