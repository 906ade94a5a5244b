package com.blankj.utilcode.util;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/** The utils' thread pools: by pool type (-2 cached), then by thread priority. */
public final class j_2 {

    public static final HashMap<Integer, Map<Integer, ExecutorService>> b = new HashMap<>();

    private j_2() {
    }
}
