package com.tencent.smtt.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * One of the app's merged classes, left under the X5 package (com.tencent.smtt.sdk) by its callers,
 * with the roles that they use: the X5 download settings (B, kept in preferences, with pending
 * changes in b until u writes them), a device parameter spec (json key b, query name c_3, type d),
 * and a file cache entry (disk usage and file). Fields are untyped because each role stores other
 * things in them, and callers cast them.
 */
public final class g_2 {
    private static g_2 config;

    // Download settings: pending changes (HashMap). Parameter spec: json key (String).
    public Object b;
    // Download settings: the preferences (SharedPreferences). Parameter spec: query name (String).
    public Object c_3;
    // Parameter spec: value type (Class). Host role: the list view that holds the items.
    public Object d;
    // Parameter spec: flags.
    public int flags;
    // File cache: the disk usage policy and the cache file.
    public Object diskUsage;
    public File file;

    private g_2() {
    }

    /** A device parameter: read under jsonKey as type, sent as queryName. */
    public g_2(String jsonKey, String queryName, Class type, int flags) {
        this.b = jsonKey;
        this.c_3 = queryName;
        this.d = type;
        this.flags = flags;
    }

    /** A cache entry kept in file, under the given disk usage policy. */
    public g_2(Object diskUsage, File file) {
        this.diskUsage = diskUsage;
        this.file = file;
    }

    /** Host role: the list view that holds the items. */
    public g_2(Object listView) {
        this.d = listView;
    }

    /** The X5 download settings of this app. */
    public static synchronized g_2 B(Context context) {
        if (config == null) {
            config = new g_2();
            config.c_3 = context.getApplicationContext().getSharedPreferences("tbs_download_config", Context.MODE_PRIVATE);
            config.b = new HashMap<String, Object>();
        }
        return config;
    }

    /** Writes the pending changes to the preferences. */
    public synchronized void u() {
        SharedPreferences.Editor editor = ((SharedPreferences) c_3).edit();
        HashMap<String, Object> pending = (HashMap<String, Object>) b;
        for (Map.Entry<String, Object> entry : pending.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else {
                editor.putString(entry.getKey(), String.valueOf(value));
            }
        }
        pending.clear();
        editor.apply();
    }

    /** Records why the last download check stopped (a negative code) and saves it. */
    public synchronized void G(int code) {
        ((HashMap<String, Object>) b).put("tbs_download_interrupt_code", code);
        ((HashMap<String, Object>) b).put("tbs_download_interrupt_time", System.currentTimeMillis());
        u();
    }

    /** Seconds between two update queries; a day unless the server set another. */
    public long C() {
        return ((SharedPreferences) c_3).getLong("retry_interval", 86400);
    }

    /** The most bytes that may be downloaded in one day. */
    public long z() {
        return ((SharedPreferences) c_3).getLong("tbs_download_maxflow", 0);
    }
}
