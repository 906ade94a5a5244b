package com.aliyun.sls.android.producer;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stand-in for the Aliyun log service's client (com.aliyun.sls.android.producer), which no registry
 * serves: only what this app calls. It sends nothing to the service; when the config is persistent
 * it appends each log as a JSON line to the persistent file, turning files over at their size
 * limit, as the real client keeps logs that are yet to be sent.
 */
public class LogProducerClient {

    private final LogProducerConfig config;
    private final LogProducerCallback callback;

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) throws LogProducerException {
        if (config == null) {
            throw new LogProducerException("config is required");
        }
        if (config.persistent && (config.persistentFilePath == null || config.persistentFilePath.isEmpty())) {
            throw new LogProducerException("a persistent config needs a file path");
        }
        this.config = config;
        this.callback = callback;
    }

    /** Adds one log; flush is moot here, as each log is written at once. */
    public synchronized LogProducerResult addLog(Log log, int flush) {
        LogProducerResult result;
        String message = null;
        if (log == null) {
            result = LogProducerResult.INVALID;
        } else if (!config.persistent) {
            result = LogProducerResult.OK;
        } else {
            try {
                persist(log);
                result = LogProducerResult.OK;
            } catch (IOException e) {
                result = LogProducerResult.PERSISTENT_ERROR;
                message = e.getMessage();
            }
        }
        if (callback != null) {
            callback.onCall(result, message);
        }
        return result;
    }

    private void persist(Log log) throws IOException {
        JSONObject line = new JSONObject();
        try {
            line.put("__time__", log.time / 1000);
            line.put("__topic__", config.topic);
            line.put("__logstore__", config.logstore);
            for (Map.Entry<String, String> tag : config.tags.entrySet()) {
                line.put("__tag__:" + tag.getKey(), tag.getValue());
            }
            for (Map.Entry<String, String> content : log.contents.entrySet()) {
                line.put(content.getKey(), content.getValue());
            }
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
        File file = new File(config.persistentFilePath);
        if (file.isDirectory()) {
            // The app names a folder here; the logs go to one file in it.
            file = new File(file, "logs");
        }
        byte[] bytes = (line + "\n").getBytes(StandardCharsets.UTF_8);
        if (file.length() + bytes.length > config.persistentMaxFileSize) {
            turnOver(file);
        }
        try (OutputStream out = new FileOutputStream(file, true)) {
            out.write(bytes);
        }
    }

    /** Renames file to file.1, file.1 to file.2 and so on, dropping what passes the file count. */
    private void turnOver(File file) {
        int keep = Math.max(1, config.persistentMaxFileCount);
        new File(file.getPath() + "." + (keep - 1)).delete();
        for (int i = keep - 2; i >= 1; i--) {
            new File(file.getPath() + "." + i).renameTo(new File(file.getPath() + "." + (i + 1)));
        }
        if (keep > 1) {
            file.renameTo(new File(file.getPath() + ".1"));
        } else {
            file.delete();
        }
    }
}
