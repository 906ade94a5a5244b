package com.tencent.smtt.sdk;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhouyou.http.model.HttpHeaders;

import java.util.Objects;

/**
 * The app's own small shared helpers, left under the X5 package (com.tencent.smtt.sdk) by their
 * callers: inflating an item view, filling request headers, and a null check.
 */
public final class HelperUtils {

    private HelperUtils() {
    }

    /** Inflates layoutId with parent's context, as an adapter does for a new item view. */
    public static View a(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    /** Puts one header and returns the user token that callers put as "User-Token". */
    public static String c(HttpHeaders headers, String key, String value) {
        return Inflater2.putTokenHeader(headers, key, value);
    }

    /** Puts one header and returns an empty builder, to which callers append the timestamp. */
    public static StringBuilder e(HttpHeaders headers, String key, String value) {
        headers.put(key, value);
        return new StringBuilder();
    }

    /** Fails with NullPointerException when value is null. */
    public static void h(Object value) {
        Objects.requireNonNull(value);
    }
}
