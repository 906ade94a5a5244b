package com.bytedance.msdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the ByteDance ad SDK's extra request parameters (com.bytedance.msdk), which no
 * registry serves: the values passed on with an ad request.
 */
public final class TTRequestExtraParams {
    private final Map<String, Object> extra = new HashMap<>();

    public Map<String, Object> getExtraObject() {
        return extra;
    }
}
