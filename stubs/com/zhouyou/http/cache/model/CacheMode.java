package com.zhouyou.http.cache.model;

/** Stand-in for RxEasyHttp's CacheMode (com.zhouyou.http), which no registry serves: only what this app calls. */
public enum CacheMode {
    /** Every request reaches the server and nothing is kept: the only mode the app uses. */
    NO_CACHE
}
