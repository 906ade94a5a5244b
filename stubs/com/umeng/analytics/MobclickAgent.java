package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for Umeng analytics (com.umeng.analytics), which no registry serves: only what this app
 * calls. Events are accepted and recorded nowhere, as there is no analytics server.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, ?> attributes) {
    }
}
