package com.aliyun.sls.android.producer;

/**
 * Stand-in for the Aliyun log service's result codes (com.aliyun.sls.android.producer), which no
 * registry serves: what became of one added log.
 */
public enum LogProducerResult {
    /** Taken, and written to the persistent file when the config asks for one. */
    OK,
    /** Refused: no log, or the client is closed. */
    INVALID,
    /** Taken, but writing it to the persistent file failed. */
    PERSISTENT_ERROR
}
