package com.danikula.videocache;

/** Stand-in for AndroidVideoCache's ProxyCacheException (com.danikula.videocache), which no registry serves: only what this app calls. */
public class ProxyCacheException extends Exception {

    public ProxyCacheException(String message) {
        super(message);
    }

    public ProxyCacheException(String message, Throwable cause) {
        super(message, cause);
    }
}
