package ui;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;

/** Helpers of the upgrade and payment screens: sizes, the network kind and installing an APK. */
public final class DisplayUtils {
    /** getNetworkType: no connection. */
    public static final int NETWORK_NONE = 0;
    /** getNetworkType: Wi-Fi. */
    public static final int NETWORK_WIFI = 1;
    /** getNetworkType: any other connection (mobile data, ethernet, ...). */
    public static final int NETWORK_OTHER = 2;

    private DisplayUtils() {
    }

    /** Pixels for the given dp in the given context, rounded. */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The kind of the active connection: NETWORK_NONE, NETWORK_WIFI or NETWORK_OTHER. */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_OTHER;
    }

    /**
     * The payment result given when the payment screen could not be shown: the user's cancel
     * (status 6001), so the order stays unpaid.
     */
    public static String getFallbackResult() {
        return "resultStatus={6001};memo={};result={}";
    }

    /**
     * Opens the system installer for a downloaded APK; false when the file is missing. md5 is the
     * checksum the caller already compared the file with.
     */
    public static boolean installApk(Context context, String md5, File apk) {
        if (context == null || apk == null || !apk.exists()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
