package com.aliyun.sls.android.producer;

/**
 * Stand-in for the Aliyun log service's exception (com.aliyun.sls.android.producer), which no
 * registry serves: a client that can't be set up with its config.
 */
public class LogProducerException extends Exception {

    public LogProducerException(String message) {
        super(message);
    }
}
