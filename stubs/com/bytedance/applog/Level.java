package com.bytedance.applog;

/**
 * Stand-in for the ByteDance app log's detail levels (com.bytedance.applog), which no registry
 * serves: only the level that this app names.
 */
public enum Level {
    L0
}
