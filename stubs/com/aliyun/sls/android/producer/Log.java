package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun log service's Log (com.aliyun.sls.android.producer), which no registry
 * serves: one log entry of key-value contents, stamped with its time.
 */
public class Log {

    final long time = System.currentTimeMillis();
    final Map<String, String> contents = new LinkedHashMap<>();

    public void putContents(Map<String, String> values) {
        if (values != null) {
            contents.putAll(values);
        }
    }
}
