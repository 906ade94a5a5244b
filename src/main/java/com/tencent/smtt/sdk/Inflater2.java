package com.tencent.smtt.sdk;

import app.media.AppConfig;

import com.zhouyou.http.model.HttpHeaders;

/**
 * The app's own header helper, left under the X5 package (com.tencent.smtt.sdk) by its callers:
 * puts one header and hands back the signed-in user's token for the "User-Token" header.
 */
public final class Inflater2 {

    private Inflater2() {
    }

    /** Puts key and value into headers and returns the stored sign-in token ("" when signed out). */
    public static String putTokenHeader(HttpHeaders headers, String key, String value) {
        headers.put(key, value);
        return AppConfig.getSsoToken();
    }
}
