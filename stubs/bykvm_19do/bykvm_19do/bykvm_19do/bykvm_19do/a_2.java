package bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do;

import android.content.Context;

import bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.c;

/**
 * Stand-in for the ByteDance ad SDK's settings manager, an obfuscated part of that SDK
 * (com.bytedance.msdk) that no registry serves: only what this app calls. The SDK is never
 * started and fetches no settings, so no ad network or ad unit is configured and no ad is ready.
 */
public final class a_2 {
    private static final a_2 instance = new a_2();
    // The context the SDK was started with; it is never started here.
    private static Context context;

    private a_2() {
    }

    public static a_2 f() {
        return instance;
    }

    public static Context d() {
        return context;
    }

    /** The set-up of the named ad network: none configured. */
    public bykvm_19do.bykvm_19do.bykvm_19do.bykvm_19do.bykvm_try19.a_2 a(String network) {
        return null;
    }

    /** The configuration of the ad unit: none configured. */
    public c b(String adUnitId) {
        return null;
    }

    /** Whether the ad unit may be loaded: never, with no settings. */
    public boolean e(String adUnitId) {
        return false;
    }

    /** Whether the SDK runs in test mode: no. */
    public boolean B() {
        return false;
    }
}
