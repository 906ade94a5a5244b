package com.aliyun.sls.android.producer;

/**
 * Stand-in for the Aliyun log service's callback (com.aliyun.sls.android.producer), which no
 * registry serves: told what became of each added log.
 */
public interface LogProducerCallback {
    void onCall(LogProducerResult result, String message);
}
