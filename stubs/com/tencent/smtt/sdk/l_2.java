package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the X5 SDK's core sharing between apps (com.tencent.smtt.sdk), which no registry
 * serves. No app on this device shares an X5 core, so no core version is ever found.
 */
public final class l_2 {

    private l_2() {
    }

    /** The X5 core version that the host package shares: none here. */
    public static int p(Context context, String hostPackage) {
        return 0;
    }

    /** The host package's context, or null when it is not installed. */
    public static Context a(Context context, String hostPackage) {
        try {
            return context.createPackageContext(hostPackage, Context.CONTEXT_INCLUDE_CODE | Context.CONTEXT_IGNORE_SECURITY);
        } catch (Exception e) {
            return null;
        }
    }

    /** Records the shared core that was found. */
    public static void u(Context context, String version, String hostPackage, String path, String flag) {
        SharedPreferences prefs = context.getSharedPreferences("tbs_share_core", Context.MODE_PRIVATE);
        prefs.edit()
                .putString("core_version", version)
                .putString("core_package", hostPackage)
                .putString("core_path", path)
                .putString("core_flag", flag)
                .apply();
    }

    /** Whether this app runs on a core shared by another app: never here. */
    public static boolean r(Context context) {
        return false;
    }

    /** The version of the shared core found for this app: none here. */
    public static int j(Context context) {
        return 0;
    }
}
