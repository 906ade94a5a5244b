package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the X5 SDK's log report (com.tencent.smtt.sdk), which no registry serves. The
 * maker's report server is not there, so reports go to the log only.
 */
public final class k_2 {
    private static k_2 instance;

    private k_2() {
    }

    /** The one report object; the context is not needed as nothing is sent. */
    public static synchronized k_2 b(Context context) {
        if (instance == null) {
            instance = new k_2();
        }
        return instance;
    }

    /** A new, empty log entry. */
    public static j_2 a() {
        return new j_2();
    }

    /** Reports an entry of the given type. */
    public void h(TbsLogReport$EventType type, j_2 info) {
        Log.d("TbsLogReport", type + " " + info);
    }

    /** Reports a core load error. */
    public void k(int code, Throwable error) {
        Log.w("TbsLogReport", "load error " + code, error);
    }
}
