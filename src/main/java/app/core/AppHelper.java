package app.core;

import android.os.Build;
import android.text.TextUtils;

import app.audio.StringUtils;
import app.util6.AppUtil;

import com.jaldavan.base.base.BaseApplication;

import java.util.Locale;

/**
 * Values that requests send about this device and its user: the device id ("imei"), the ROM for
 * the user agent, and, through StringUtils, the user's token and string joining.
 */
public abstract class AppHelper extends StringUtils {

    /** The device id that requests send as "imei": the Android id, empty when it can't be read. */
    public static String getDeviceId() {
        String id = AppUtil.getAndroidId(BaseApplication.getInstance());
        return id == null ? "" : id;
    }

    /** The ROM's family (MIUI, EMUI, Flyme), or the maker's name for any other ROM. */
    public static String getRomType() {
        if (!TextUtils.isEmpty(AppUtil.getSystemProperty("ro.miui.ui.version.name"))) {
            return "MIUI";
        }
        if (!TextUtils.isEmpty(AppUtil.getSystemProperty("ro.build.version.emui"))) {
            return "EMUI";
        }
        if (Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme")) {
            return "Flyme";
        }
        return Build.MANUFACTURER;
    }
}
