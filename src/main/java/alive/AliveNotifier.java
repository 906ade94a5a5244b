package alive;

/**
 * Announces this host's local UPnP devices as alive. The app is only a control point and hosts no
 * device of its own, so there is nothing to announce.
 */
public final class AliveNotifier implements Runnable {
    /** The UPnP set-up of the host the announcement is for. */
    public final Object configuration;

    public AliveNotifier(Object configuration) {
        this.configuration = configuration;
    }

    @Override
    public void run() {
    }
}
