package com.zhouyou.http.model;

import java.util.LinkedHashMap;

/**
 * Stand-in for RxEasyHttp's HttpHeaders (com.zhouyou.http), which no registry serves: only what this app calls.
 * Holds the headers of one request in the order they were put; the request sends each of them.
 */
public class HttpHeaders {

    /** Header name to value, in insertion order. */
    public LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    /**
     * A null name or value is skipped, since a header can't carry it; a later put of the same
     * name replaces the earlier value.
     */
    public void put(String key, String value) {
        if (key != null && value != null) {
            headersMap.put(key, value);
        }
    }

    /** Copies all headers of another set into this one. */
    public void put(HttpHeaders headers) {
        if (headers != null && headers.headersMap != null) {
            headersMap.putAll(headers.headersMap);
        }
    }

    @Override
    public String toString() {
        return headersMap.toString();
    }
}
