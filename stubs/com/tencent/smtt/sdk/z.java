package com.tencent.smtt.sdk;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the X5 SDK's core installer (com.tencent.smtt.sdk), which no registry serves. No X5
 * core is ever installed here.
 */
public final class z {
    public static final z f = new z();
    // Install state counter that callers reset.
    public static final AtomicInteger i = new AtomicInteger();

    private z() {
    }

    public static z b() {
        return f;
    }

    /** The folder of the core that the host context shares. */
    public static File i(Context context, Context hostContext) {
        return new File(hostContext.getDir("tbs", Context.MODE_PRIVATE), "core_share");
    }

    /** The installed core version: none here. */
    public int x(Context context) {
        return 0;
    }
}
