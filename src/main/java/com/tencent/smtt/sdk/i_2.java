package com.tencent.smtt.sdk;

/**
 * The app's own device-id helper picked for OPPO-family phones, left under the X5 package
 * (com.tencent.smtt.sdk) by its caller: only the flag that the caller sets.
 */
public final class i_2 {
    public boolean a;
}
