package device;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.jaldavan.base.base.BaseApplication;

/** Device identifiers for request parameters. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** The phone's IMEI where the system still gives it out; "" without permission or on newer systems. */
    public static String getImei() {
        try {
            TelephonyManager manager = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = manager == null ? null : manager.getImei();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }
}
