package dispatch;

import device.DeviceIdFetcher;

/** A step posted to run later; kind 16 ends the wait for the device id. */
public final class DelayedTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 16) {
            ((DeviceIdFetcher) target).onTimeout();
        }
    }
}
