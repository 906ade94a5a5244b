package com.tencent.smtt.sdk;

/**
 * The app's own result target type, left under the X5 package (com.tencent.smtt.sdk) by its
 * caller, which only casts a stored value to it and hands it on.
 */
public final class ResultTarget {
}
