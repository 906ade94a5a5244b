package callbacks;

/**
 * Told once the device id is settled (saved, fetched or timed out). Kind 2 goes on with the app's
 * start: its target is the start step, run at that point.
 */
public final class DeviceIdListener {
    public final int kind;
    public final Object target;
    private boolean told;

    public DeviceIdListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Runs the waiting step once; later calls (a late answer after the timeout) do nothing. */
    public synchronized void onDeviceId() {
        if (told) {
            return;
        }
        told = true;
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        }
    }
}
