package immersion;

/** The one BarObserver of the process. */
public final class BarObserverHolder {
    public static final BarObserver INSTANCE = new BarObserver();
}
