package com.danikula.videocache;

/** Stand-in for AndroidVideoCache's InterruptedProxyCacheException (com.danikula.videocache): a cache read stopped by an interrupt. */
public class InterruptedProxyCacheException extends ProxyCacheException {

    public InterruptedProxyCacheException(String message) {
        super(message);
    }
}
