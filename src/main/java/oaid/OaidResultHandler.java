package oaid;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import device.DeviceIdFetcher;
import storage.SpUtils;

/**
 * Takes the OAID answer at start: a non-empty id is saved as the device id ("privacy" /
 * kpy_device_id, read on the next start) and handed to the waiting fetcher.
 */
public final class OaidResultHandler implements OnGetOaidListener {
    public final int kind;
    public final DeviceIdFetcher fetcher;
    public final Context context;
    /** Whether the answer came from a retry. */
    public final boolean retry;

    public OaidResultHandler(int kind, DeviceIdFetcher fetcher, Context context, boolean retry) {
        this.kind = kind;
        this.fetcher = fetcher;
        this.context = context;
        this.retry = retry;
    }

    @Override
    public void onGetOaid(String oaid) {
        if (oaid != null && !oaid.isEmpty()) {
            SpUtils.put(context, "privacy", "kpy_device_id", oaid);
        }
        fetcher.onDeviceId(oaid);
    }
}
