package com.tencent.smtt.sdk;

import android.util.Log;

import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerResult;

/**
 * One of the app's merged callback classes, left under the X5 package (com.tencent.smtt.sdk) by
 * its callers: built either with a kind number (as the log producer's callback, 12) or with the
 * object it reports to (a load callback, the login screen), and handed on as a listener.
 */
public final class w implements LogProducerCallback {
    // Which job this instance does, for the instances built with a number.
    public final int kind;
    // The object this instance reports to, for the instances built with one.
    public final Object target;

    public w(int kind) {
        this.kind = kind;
        this.target = null;
    }

    public w(Object target) {
        this.kind = 0;
        this.target = target;
    }

    /** Logs what became of a log that was sent. */
    @Override
    public void onCall(LogProducerResult result, String message) {
        Log.d("LogProducer", result + " " + message);
    }
}
