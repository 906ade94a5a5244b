package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun log service's config (com.aliyun.sls.android.producer), which no registry
 * serves: only what this app sets. The stand-in sends nothing to the service, so the sending
 * settings (packets, buffer, threads) have no effect; topic, tags and persistence do.
 */
public class LogProducerConfig {

    final String logstore;
    String topic = "";
    final Map<String, String> tags = new LinkedHashMap<>();
    boolean persistent;
    String persistentFilePath;
    int persistentMaxFileCount = 10;
    long persistentMaxFileSize = 1024 * 1024;

    /** The access keys are never used: nothing is sent. */
    public LogProducerConfig(String endpoint, String project, String logstore, String accessKeyId,
                             String accessKeySecret) throws LogProducerException {
        if (isEmpty(endpoint) || isEmpty(project) || isEmpty(logstore)) {
            throw new LogProducerException("endpoint, project and logstore are required");
        }
        this.logstore = logstore;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public void setTopic(String topic) {
        this.topic = topic == null ? "" : topic;
    }

    public void addTag(String key, String value) {
        tags.put(key, value);
    }

    public void setPacketLogBytes(int bytes) {
    }

    public void setPacketLogCount(int count) {
    }

    public void setPacketTimeout(int timeoutMs) {
    }

    public void setSendThreadCount(int count) {
    }

    public void setMaxBufferLimit(int bytes) {
    }

    public void setPersistent(int on) {
        persistent = on != 0;
    }

    public void setPersistentFilePath(String path) {
        persistentFilePath = path;
    }

    /** Each log is written and closed at once, so it is always flushed. */
    public void setPersistentForceFlush(int on) {
    }

    public void setPersistentMaxFileCount(int count) {
        persistentMaxFileCount = count;
    }

    public void setPersistentMaxFileSize(int bytes) {
        persistentMaxFileSize = bytes;
    }

    /** Files are bounded by size and count alone. */
    public void setPersistentMaxLogCount(int count) {
    }
}
