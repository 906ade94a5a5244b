package com.umeng.commonsdk;

import android.content.Context;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * Stand-in for Umeng's set-up (com.umeng.commonsdk), which no registry serves: only what this app
 * calls. Set-up records nothing; no OAID service is there, so getOaid never answers and the
 * caller's own timeout goes on without one.
 */
public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
    }
}
