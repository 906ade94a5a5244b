package com.tencent.smtt.sdk;

/**
 * One of the app's own small merged callback classes, left under the X5 package
 * (com.tencent.smtt.sdk) by its callers, which only create it and hand it on as a listener that
 * needs nothing from it.
 */
public final class c {

    public c() {
    }
}
