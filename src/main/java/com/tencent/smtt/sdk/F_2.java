package com.tencent.smtt.sdk;

/**
 * The app's own device-id helper picked for Lenovo phones, left under the X5 package
 * (com.tencent.smtt.sdk) by its caller: only the two flags that the caller sets.
 */
public final class F_2 {
    public boolean a;
    public boolean b;
}
