package device;

import android.os.Handler;
import android.text.TextUtils;

import callbacks.DeviceIdListener;

/**
 * Waits for the device id (OAID) at start: the answer or the timeout, whichever comes first,
 * settles it and tells the listener.
 */
public final class DeviceIdFetcher {
    /** The id in use; empty until one is known. */
    public static String deviceId = "";

    public final int kind;
    public Runnable timeoutTask;
    public Handler handler;
    public DeviceIdListener listener;

    public DeviceIdFetcher(int kind) {
        this.kind = kind;
    }

    /** The id service answered; a non-empty id is kept. */
    public void onDeviceId(String id) {
        if (handler != null && timeoutTask != null) {
            handler.removeCallbacks(timeoutTask);
        }
        if (!TextUtils.isEmpty(id)) {
            deviceId = id;
        }
        if (listener != null) {
            listener.onDeviceId();
        }
    }

    /** No answer in time: start goes on without an id. */
    public void onTimeout() {
        if (listener != null) {
            listener.onDeviceId();
        }
    }
}
