package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/** The utils' thread pools: by pool type (-2 cached), then by thread priority. */
public final class ThreadPools {

    public static final HashMap<Integer, Map<Integer, ExecutorService>> b = new HashMap<>();

    private ThreadPools() {
    }
}
