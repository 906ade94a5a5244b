package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the X5 SDK's core downloader (com.tencent.smtt.sdk), which no registry serves. The
 * maker's update server is not there: the download check runs on the stored settings, and the
 * query and download messages it sends to c are dropped, so no core is ever fetched.
 */
public final class h_2 {
    // The application context of the last check.
    public static Context b_3;
    // Whether the device counts as overseas, where no core is downloaded.
    public static boolean i;
    // The stored CPU ABI.
    public static String d;
    // Whether a download is running.
    public static boolean h;
    // Takes the query (100), state (102) and download (103) messages; made by g.
    public static Handler c;

    private h_2() {
    }

    /** Whether the device is overseas, as stored in the download settings. */
    public static boolean j(Context context) {
        i = ((SharedPreferences) g_2.B(context).c_3).getBoolean("is_oversea", false);
        return i;
    }

    /** Makes the message handler before the first message is sent. */
    public static synchronized void g() {
        if (c == null) {
            c = new Handler(Looper.getMainLooper());
        }
    }

    /** Whether a query is sent for the same core version as the host's: never here. */
    public static boolean h() {
        return false;
    }

    /** Starts the core download: there is no server to fetch it from, so nothing runs. */
    public static void m(Context context) {
    }
}
